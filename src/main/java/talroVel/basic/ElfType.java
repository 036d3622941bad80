/*
 * Layer constants in a fixed order. Layer.ordinal is met by Enum.ordinal, so a constant's position
 * is the layer index used to sort frames and sprites, with earlier constants giving lower indices.
 */
package talroVel.basic;

public enum ElfType implements Layer {
		BOTTON_LAYER,
		BACKGROUND_BELOW,
		BACKGROUND,
		BACKGROUND_ABOVE,
		MEDIUM_SHOT_BELOW,
		MEDIUM_SHOT,
		MEDIUM_SHOT_ABOVE,
		FOREGROUND_BELOW,
		FOREGROUND,
		FOREGROUND_ABOVE,
		PAUSE,
		ADVIEW,
		TOP_LAYER,
		FOREGROUND_BUTTON,
		FOREGROUND_AREA,
		SHIELDED,
		GESTURE_ABOVE,
		GESTURE,
		GESTURE_BELOW,
		BUTTON_ABOVE,
		BUTTON,
		BUTTON_BELOW,
		AREA_ABOVE,
		AREA,
		ARE_BELOW,
		BACKGROUND_BUTTON,
		BACKGROUND_AREA;

	// 返回下一层，最后一层返回自身
	public Layer getNext() {
        // Linear scan over a fresh values() array. The loop stops one short of the end, so only
        // the last constant falls through to the return below. Example: FOREGROUND gives
        // FOREGROUND_ABOVE, and BACKGROUND_AREA gives itself.
        for(int i = 0; i < ElfType.values().length - 1; i++) {
            if(ElfType.values()[i] == this) {
                return ElfType.values()[i + 1];
            }
        }

        return ElfType.values()[ElfType.values().length - 1];
    }

	// 返回上一层，第一层返回自身
    public Layer getPrev() {
        // Scan starts at the second constant, so BOTTON_LAYER never matches and falls through to
        // return itself.
        for(int i = 1; i < ElfType.values().length; i++) {
            if(ElfType.values()[i] == this) {
                return ElfType.values()[i - 1];
            }
        }

        return ElfType.values()[0];
    }
}
