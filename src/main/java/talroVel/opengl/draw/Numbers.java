/*
 * Turns an int into parallel arrays of digit texture ids and x offsets for drawing, for example
 * through TextureDraw.drawTextures. Each setNumber call builds new arrays, so callers must fetch
 * the getters' arrays again after it.
 */
package talroVel.opengl.draw;

/**
 * A number drawn with one texture per digit. The digits are laid out right-aligned on the origin,
 * each as wide as its entry in digitWidths. One object can serve several rows: each setNumber
 * replaces the digits.
 */
public class Numbers {
	public enum NumberMode {
		UNSIGNED
	}

	private final int[] digitTextureIds;	// index is the digit
	private final float[] digitWidths;		// index is the digit
	private final NumberMode mode;
	private int[] textureIds;
	private float[] positions;

	public Numbers(int[] digitTextureIds, float[] digitWidths, NumberMode mode) {
		this.digitTextureIds = digitTextureIds;
		this.digitWidths = digitWidths;
		this.mode = mode;
		// Starting at 0 means the getters never return null.
		setNumber(0);
	}

	public void setNumber(int number) {
		// UNSIGNED shows a negative value as 0.
		if (mode == NumberMode.UNSIGNED && number < 0) {
			number = 0;
		}
		String digits = Integer.toString(number);
		int count = digits.length();
		textureIds = new int[count];
		positions = new float[count];
		// From the last digit leftwards: each centre sits half its width left of the digits
		// after it. Example: 10 with widths 14 and 20 gives centres -27 and -10.
		float right = 0F;
		for (int i = count - 1; i >= 0; i--) {
			// With UNSIGNED as the only mode, number is never negative here, so each character is
			// 0 to 9 and indexes both digit arrays directly.
			int digit = digits.charAt(i) - '0';
			textureIds[i] = digitTextureIds[digit];
			positions[i] = right - digitWidths[digit] / 2;
			// After the loop, right is minus the total width, which is the number's left edge.
			right -= digitWidths[digit];
		}
	}

	/**
	 * The digit textures, most significant first.
	 */
	public int[] getTextureIds() {
		return textureIds;
	}

	/**
	 * The x offset of each digit's centre, in the order of getTextureIds.
	 */
	public float[] getPositions() {
		return positions;
	}
}
