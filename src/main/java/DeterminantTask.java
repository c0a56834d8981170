/*
 * Recomputes the grid's determinant once a second on the timer set up by GetMatrix and writes a
 * step-by-step solution into the solution item. It reads the cells through the static accessors on
 * GetMatrix and chooses a 3x3 or 4x4 layout depending on which cells are filled. It builds the
 * text with expandDeterminant, formatMatrix, negate and signedString. In the 4x4 case
 * expandDeterminant also fills the shared results array, which is read back later in the same
 * string.
 */
import java.util.TimerTask;

final class DeterminantTask extends TimerTask {

	/**
	 * The midlet whose grid, solution item and results array each tick reads and writes.
	 */
	private final GetMatrix owner;

	DeterminantTask(GetMatrix owner) {
		this.owner = owner;
	}

	public final void run() {
		// i and j are declared outside the loops because the final value of i tells afterwards how
		// the scan ended.
		int i=0,j=0;
		boolean gaussEnabled = true;
		// An empty cell in the 3x3 block aborts; an empty cell in the fourth row or column falls back to 3x3
		for(i = 0;i<4;i++) for(j=0;j<4;j++) {
			if(GetMatrix.getMatrixItem(owner).getCellValue(i,j)==null) {
				if(i<3 && j<3) {
					// Setting both counters to 8 ends the inner loop at once, and the outer
					// increment then takes i to 9, so the i==4 test below fails. Example: an empty
					// cell at row 1, column 2 leaves i at 9, and the solution text keeps whatever
					// it showed before.
					i=8;
					j=8;
				} else {
					if(i<4 && j<4 && gaussEnabled) {
						// Once cleared, the flag stays false for the rest of the scan, so a single
						// empty cell in the fourth row or column is enough to select the 3x3 path.
						gaussEnabled = false;
					}
				}
			}
		}
		// i is 4 only when the loops ran to completion, that is when every cell of the upper-left
		// 3x3 block holds text.
		if(i==4) {
			if(!gaussEnabled) {
				// The nine cells are passed column by column, (0,0),(1,0),(2,0) first, so
				// expandDeterminant sees the transpose of the block, and the triangle rule gives
				// the same value for a matrix and its transpose. With writeResult true the
				// returned text already ends with " = " and the value, and results is left
				// untouched.
				GetMatrix.getSolutionItem(owner).setText(
					"Δ = "+
					owner.expandDeterminant(GetMatrix.getMatrixItem(owner).getCellNumber(0,0), GetMatrix.getMatrixItem(owner).getCellNumber(1,0), GetMatrix.getMatrixItem(owner).getCellNumber(2,0), GetMatrix.getMatrixItem(owner).getCellNumber(0,1), GetMatrix.getMatrixItem(owner).getCellNumber(1,1), GetMatrix.getMatrixItem(owner).getCellNumber(2,1), GetMatrix.getMatrixItem(owner).getCellNumber(0,2), GetMatrix.getMatrixItem(owner).getCellNumber(1,2), GetMatrix.getMatrixItem(owner).getCellNumber(2,2),true,0)
				);
			} else {
				// The text shows the expansion along row 1 in four stages: coefficients with their
				// minors, each minor's six terms, each coefficient with its minor's value, then
				// the total. Entry (1,k) has sign (-1)^(1+k), so columns 0 and 2 are negated, and
				// each minor drops row 1 and column k. Java evaluates + operands left to right, so
				// the four expandDeterminant calls with num 0 to 3 fill results before getResults
				// is read further along; reading it earlier would show the previous tick's values.
				GetMatrix.getSolutionItem(owner).setText(
				"Δ = "+
				GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,0))+
				owner.formatMatrix(GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,3))+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,1))+
				owner.formatMatrix(GetMatrix.getMatrixItem(owner).getCellNumber(0,0),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,0),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,0),GetMatrix.getMatrixItem(owner).getCellNumber(3,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,3))+
				GetMatrix.signedString(GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,2)))+
				owner.formatMatrix(GetMatrix.getMatrixItem(owner).getCellNumber(0,0), GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,0), GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,0), GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,3))+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,3))+
				owner.formatMatrix(GetMatrix.getMatrixItem(owner).getCellNumber(0,0), GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,0), GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,0), GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,2))+
				" = "+
				GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,0))+
				"("+
				owner.expandDeterminant(GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,3),false,0)+
				")"+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,1))+
				"("+
				owner.expandDeterminant(GetMatrix.getMatrixItem(owner).getCellNumber(0,0),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,0),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,0),GetMatrix.getMatrixItem(owner).getCellNumber(3,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,3),false,1)+
				")"+
				GetMatrix.signedString(GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,2)))+
				"("+
				owner.expandDeterminant(GetMatrix.getMatrixItem(owner).getCellNumber(0,0),GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,3),GetMatrix.getMatrixItem(owner).getCellNumber(2,0),GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,3),GetMatrix.getMatrixItem(owner).getCellNumber(3,0),GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,3),false,2)+
				")"+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,3))+
				"("+
				owner.expandDeterminant(GetMatrix.getMatrixItem(owner).getCellNumber(0,0),GetMatrix.getMatrixItem(owner).getCellNumber(0,1),GetMatrix.getMatrixItem(owner).getCellNumber(0,2),GetMatrix.getMatrixItem(owner).getCellNumber(2,0),GetMatrix.getMatrixItem(owner).getCellNumber(2,1),GetMatrix.getMatrixItem(owner).getCellNumber(2,2),GetMatrix.getMatrixItem(owner).getCellNumber(3,0),GetMatrix.getMatrixItem(owner).getCellNumber(3,1),GetMatrix.getMatrixItem(owner).getCellNumber(3,2),false,3)+
				")"+
				" = "+
				GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,0))+"("+GetMatrix.getResults(owner)[0]+
				")"+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,1))+"("+GetMatrix.getResults(owner)[1]+
				")"+
				GetMatrix.signedString(GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,2)))+"("+GetMatrix.getResults(owner)[2]+
				")"+
				GetMatrix.signedString(GetMatrix.getMatrixItem(owner).getCellNumber(1,3))+"("+GetMatrix.getResults(owner)[3]+
				") = "+
				(GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,0)) * GetMatrix.getResults(owner)[0]+GetMatrix.getMatrixItem(owner).getCellNumber(1,1) * GetMatrix.getResults(owner)[1]+ GetMatrix.negate(GetMatrix.getMatrixItem(owner).getCellNumber(1,2)) * GetMatrix.getResults(owner)[2]+ GetMatrix.getMatrixItem(owner).getCellNumber(1,3) * GetMatrix.getResults(owner)[3])
				);
			}
		}
	}
}
