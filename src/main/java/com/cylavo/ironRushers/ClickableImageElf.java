package com.cylavo.ironRushers;

import talroVel.basic.Frame;
import talroVel.basic.Layer;
import talroVel.basic.Scene;
import talroVel.extend.ElfImageView;

public class ClickableImageElf extends ElfImageView{

	public ClickableImageElf(Scene scene, Frame frame, Layer imageBackground,
			Layer imageForeground, int windowWidth, int windowHeight) {
		super(scene, frame, imageBackground, imageForeground, windowWidth,
				windowHeight);
	}

	/**
	 * Left empty so subclasses such as ResultRestartButton can call super.onClick() without extra
	 * effects.
	 */
	@Override
	public void onClick() {
	}

}
