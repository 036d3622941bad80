/*
 * Models one run of floor tiles that the player can land on, run across, or fly over. The
 * constructor works out the horizontal extent from the layout type and registers the floor in
 * stage.segments, which keeps floors in creation order. On each update the floor removes itself
 * once off screen. While the player overlaps it, the floor handles landing, leaving and jumping
 * through shared flags on stage.player. When the player has landed, it makes the camera follow the
 * floor height. After 1000 metres it may also start a random vertical shake. onDraw draws the
 * tiles and, on level 3, a flashing hint near the end of the floor.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.extend.BaseSprite;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.Interpolators;

import javax.microedition.khronos.opengles.GL10;

public class FloorPlatform extends BaseSprite {
	private GameScene stage;
	private GameWorld game;
	
	/**
	 * Number of middle tiles drawn between the end pieces; for layout type 2 it is capped at 8 to
	 * match tileTypes.
	 */
	private int tileCount;
	private int layoutType;
	/**
	 * One-shot trigger for the landed-while-flying handling; cleared when it fires and set again
	 * only while the player is left of startX.
	 */
	private boolean armed = true;

	private float startX;
	private float endX;
	
	/**
	 * baseY is the surface used for collision and for snapping the player; groundY is where the
	 * tiles are drawn and what the camera follows. Bobbing and shaking always move both by the
	 * same amount.
	 */
	private float baseY;  
	private float groundY;  
	/**
	 * 1 after a frame where the player's adjusted Y was greater than baseY, -1 otherwise, so a
	 * landing needs a frame above the surface first.
	 */
	private int stepState;
	private boolean onFloor;
	private boolean touched;
	private boolean moving;
	private int moveDir;
	
	/**
	 * Anchors that the bob offset is added to; the shake moves these anchors so that bobbing
	 * continues from the shaken height.
	 */
	private float prevGroundY;
	private float prevBaseY;
	
	// random tile variant (0 to 5) for each tile of layout type 2
	private int[] tileTypes = new int[8];
	// texture id for each tile variant
	private int[] tileSprites = new int[] {130, 140, 142, 131, 136, 141};

	private ElfCounter bobCounter = new ElfCounter(0f, 0f, 0f, 0f);
	private ElfCounter shakeCounter = new ElfCounter(0f, 0f, 0f, 0f);
	
	/**
	 * Accumulated only while game.metres is over 1000; the single shake event fires once it passes
	 * eventDelay and eventPending is still set.
	 */
	private float elapsedTime = 0f;
	private boolean eventPending = true;
	private int eventDelay = 3000;
	
	public float getStartX() {
		return startX;
	}
	
	// a run of floor tiles spanning startX to endX
	public FloorPlatform(GameWorld game, GameScene stage, int type, float startx, int tileCount, float basey) {
		super(game, stage, ElfType.MEDIUM_SHOT_BELOW);
		this.stage = stage;
		this.game = game;
		this.tileCount = tileCount;
		layoutType = type;
		this.stage.platformCount++;
		
		if (layoutType == 1) {
			// Layout types 1 and 3 extend startX left by half a tile minus the size's y, and set
			// endX past tileCount tiles plus the end pieces.
			startX = startx - ((LayoutConstants.ICON_SIZE_A.x/2) - LayoutConstants.ICON_SIZE_A.y);
			endX = startx + (tileCount * LayoutConstants.ICON_SIZE_A.x) + (LayoutConstants.ICON_SIZE_A.x - LayoutConstants.ICON_SIZE_A.y) + (LayoutConstants.ICON_SIZE_A.x/2);
			this.baseY = basey; 
			groundY = baseY - (LayoutConstants.ICON_SIZE_B.x/2);
		} else if (layoutType == 2) {
			this.startX = startx; 
			// endX starts at startX and grows by the width of each random tile: 236 for variants 0
			// and 1, 144 for 2 and 3, 222 for 4 and 5. For example, variants 0, 3 and 5 give endX
			// = startX + 602.
			endX = startX; //calculated below. 
			if (this.tileCount > 8) { 
				this.tileCount = 8; //limit to 8 to avoid out of bounds exceptions on type array.
			}
			for (int i = 0; i < this.tileCount; i++) {
				// Math.random() is below 1, so this yields a variant from 0 to 5 inclusive.
				tileTypes[i] = (int) (6 * Math.random());
				if (tileTypes[i] == 0 || tileTypes[i] == 1) {
					endX += 236;	
				} else if (tileTypes[i] == 2 || tileTypes[i] == 3) {
					endX += 144;
				} else if (tileTypes[i] == 4 || tileTypes[i] == 5) {
					endX += 222;
				}
			}
			this.baseY = basey;
			groundY = baseY - (95f);
		} else if (layoutType == 3) {
			this.startX = startx - ((LayoutConstants.ICON_SIZE_C.x/2) - LayoutConstants.ICON_SIZE_C.y);
			endX = startx + (tileCount * LayoutConstants.ICON_SIZE_C.x) + (LayoutConstants.ICON_SIZE_C.x - LayoutConstants.ICON_SIZE_C.y) + (LayoutConstants.ICON_SIZE_C.x/2);
			this.baseY = basey; 
			groundY = baseY - 52; 
		}
		
		stepState = 0;
		onFloor = false;
		touched = false;
		moving = false;
		moveDir = 0;
		
		if (layoutType == 1 || layoutType == 3) {
			setPosition(startx, (basey - LayoutConstants.ICON_SIZE_B.x/2));
		} else if (layoutType == 2) {
			// Places the sprite at the centre of the first tile; variant 0, for example, puts it
			// at startX + 118.
			if (tileTypes[0] == 0 || tileTypes[0] == 1) {
				setPosition(startX + (236/2), (basey - LayoutConstants.ICON_SIZE_B.x/2));
			} else if (tileTypes[0] == 2 || tileTypes[0] == 3) {
				setPosition(startX + (144/2), (basey - LayoutConstants.ICON_SIZE_B.x/2));
			} else if (tileTypes[0] == 4 || tileTypes[0] == 5) {
				setPosition(startX + (222/2), (basey - LayoutConstants.ICON_SIZE_B.x/2));
			}
		}
		// Appending here keeps segments in creation order, which the flying branch of onUpdate
		// relies on when it reads the entry after this one as the next floor.
		this.stage.segments.add(this);
		
		prevGroundY = groundY;
		prevBaseY = baseY;
		
		// Cancels the later shake event with a chance that rises with distance: 50% between 1000
		// and 1500 metres, 60% up to 2500 and 70% beyond. At 1000 metres or less it stays pending,
		// but the shake code only runs once metres exceeds 1000.
		if (this.game.metres > 1000 && this.game.metres < 1500) {
				if (Math.random() < 0.5) {
					eventPending = false;
				}
		} else if (this.game.metres >= 1500 && this.game.metres < 2500) {
			if (Math.random() < 0.6f) {
				eventPending = false;
			}
		} else if (this.game.metres >= 2500) {
			if (Math.random() < 0.7f) {
				eventPending = false;
			}
		}
	}
	
	@Override
	public void onUpdate(float elapsedTime) {
		super.onUpdate(elapsedTime);
		bobCounter.update(elapsedTime);
		shakeCounter.update(elapsedTime);
		
		// remove self from the segment list once scrolled off screen
		if (endX < -10.0F + stage.getCameraX() - LayoutConstants.SCREEN_SIZE.x / 2) {
			setVisible(false);
			stage.segments.remove(this);
		}
		
		// re-arm while the player is still before the floor start
		if (stage.player.getX() + 26.0F < startX) {
			armed = true;
		}
		
		// The player overlaps this floor when its X lies strictly between startX - 26 and endX +
		// 18.
		if (stage.player.getX() < endX + 18 && stage.player.getX() + 26.0F > startX) {
			if (armed) {
				// A player still flagged as landed from flight, and more than 300 units before
				// endX, is taken out of flight once per approach. Speed scale returns to 1,
				// unfreezeAction is queued for 500, the state becomes FLYSTATE4 and a TimedSprite
				// appears at the player.
				if (stage.player.landed && stage.player.getX() < endX - 300f) {
					armed = false;
					stage.player.flying = false;
					stage.player.landed = false;
					game.speedScale = 1;
					game.postTaskDelayed(stage.player.unfreezeAction, 500);
					stage.player.stateMachine.setCurrentKey(State.FLYSTATE4);
					TimedSprite forceField = new TimedSprite(this, game, stage);
					forceField.setPosition(stage.player.getX(), stage.player.getY());
					stage.addChild(forceField);	
				}
			}
			// Every overlapping frame makes this the stage's current ground and marks it touched,
			// so the flying-exit branch can react after the player leaves.
			stage.ground = this;
			touched = true;
			
			// The int casts compare whole units, so a player snapped to baseY + offset/2 - 10
			// yields exactly baseY and falls into the else branch, not this one.
			if ((int) (stage.player.getY() - LayoutConstants.BACKGROUND_OFFSET.y / 2 + 10.0F) > (int) baseY) {
				if (onFloor && stage.player.jumpActive) {
					stage.player.jumpActive = false;
					onFloor = false;
					stage.player.onGround = false;
					moving = false;
					moveDir = 0;
					System.err.println("in 1");
				} else if (onFloor) {
					onFloor = false;
					stage.player.onGround = false;
					System.err.println("in 2");
				} 
				stepState = 1;
			} else {
				if (onFloor && stage.player.jumpActive) {
					stage.player.jumpActive = false;
					onFloor = false;
					stage.player.onGround = false;
					moving = false;
					moveDir = 0;
					System.err.println("in 3");
				}
				else if (stepState == 1 && !onFloor && (stage.player.jumpActive == false) && stage.player.bounces <= 0) {
					onFloor = true;
					stage.player.onGround = true;
					stage.player.setPosition(stage.player.getX(), (int) (baseY + LayoutConstants.BACKGROUND_OFFSET.y / 2 - 10.0F));
					game.height = 0;
					stage.player.land();
					System.err.println("in floor 4");
					stage.maxPlayerY = groundY + 450;
					stage.minPlayerY = groundY - 300;
					bobCounter = new ElfCounter(0f, -10f, 100f, 200f, ElfCounter.Mode.RELOOP, Interpolators.linear);	
				}
				stepState = -1;
			}
			// spawnIndex becomes 1 when feet + 10 is above baseY and -1 when below; an exact tie
			// leaves the previous value.
			if (stage.player.getFeetY() + 10 > baseY) {
				stage.spawnIndex = 1;
			} else if (stage.player.getFeetY() + 10 < baseY) {
				stage.spawnIndex = -1; 
			}
		} else {
			// Outside the span, the checks run in order: a jump clears the floor state, a RUSH1 or
			// RUSH2 state leaves quietly, and any other non-flying exit switches to FALLING2.
			// Otherwise, a player who touched the floor while flying is steered toward the next
			// segment.
			if (onFloor && stage.player.jumpActive) {
				stage.player.jumpActive = false;
				onFloor = false;
				touched = false;
				stage.player.onGround = false;
				moving = false;
				moveDir = 0;
			} else if (onFloor && ((stage.player.stateMachine.getCurrentKey() == State.RUSH1) || (stage.player.stateMachine.getCurrentKey() == State.RUSH2))) {
				onFloor = false;
				touched = false;
				stage.player.onGround = false;
			} else if (onFloor && stage.player.flying == false) {
				onFloor = false;
				touched = false;
				stage.player.onGround = false;
				stage.player.stateMachine.setCurrentKey(State.FALLING2);	
				System.err.println("state  falling2 in floor");
			} else if (touched) {
				touched = false;
				if (stage.player.flying) {
					//touched floor while flying
					System.err.println("in floor move begin:" + stage.segments.size() + ":" + stage.segments.indexOf(this));
					// Only when a next segment exists, heightCounter aims at its baseY + 150. Both
					// durations come from (next startX - player X - 30) * 1000 / velocity; startX
					// 800, player X 470 and velocity 300 give 1000.
					if (stage.segments.size() > stage.segments.indexOf(this) + 1) {
					FloorPlatform nextFloor = (FloorPlatform) stage.segments.get(stage.segments.indexOf(this) + 1);
					stage.player.heightCounter.configure(stage.player.getY(), 
							nextFloor.getBaseY() + 150,
							((nextFloor.startX - stage.player.getX() - 30) * 1000)/game.velocity,
							((nextFloor.startX - stage.player.getX() - 30) * 1000)/game.velocity);
					System.err.println("in floor move op");
					}
				}
			}
		}
		
		//on ground
		if (onFloor) {
			// Screen-relative floor height is groundY - cameraY + 240, compared with 150. A
			// direction is chosen only while moveDir is 0. The stage then scrolls by
			// verticalScrollSpeed * delta / 1000 until the value crosses 150, which resets
			// moveDir. For example, groundY 100 and cameraY 300 give 40, so moveDir becomes 1.
			if (groundY - stage.getCameraY() + 240 < 150 && moveDir == 0) {
				moving = true;
				moveDir = 1;
			} else if (groundY - stage.getCameraY() + 240 > 150 && moveDir == 0) {
				moving = true;
				moveDir = -1;
			}
			
			if (groundY - stage.getCameraY() + 240 < 150 && moveDir == 1) {
				stage.translate(0, (stage.verticalScrollSpeed * game.getDeltaTime())/1000);
			} else if (groundY - stage.getCameraY() + 240 > 150 && moveDir == -1) {
				stage.translate(0, -(stage.verticalScrollSpeed * game.getDeltaTime())/1000);
			}  else if (groundY - stage.getCameraY() + 240 > 150 && moveDir == 1) {
				moveDir = 0;
				moving = false;
			} else if (groundY - stage.getCameraY() + 240 < 150 && moveDir == -1) {
				moveDir = 0;
				moving = false;
			}
		}
		
		// While the bob counter runs, both heights are the anchors plus its value, and a player on
		// this floor is re-snapped so it moves with the surface.
		if (!bobCounter.isFinished()) {
			baseY = prevBaseY + bobCounter.getFloatValue(); 
			groundY = prevGroundY + bobCounter.getFloatValue();
			if (onFloor) {
				stage.player.setPosition(stage.player.getX(), (int) (baseY + LayoutConstants.BACKGROUND_OFFSET.y / 2 - 10.0F));
			}
		}
		
		if (game.metres > 1000) {
			this.elapsedTime += elapsedTime;
			if (this.elapsedTime > eventDelay && eventPending) {
				eventPending = false;
				// bobRate falls between 30 and 70, and the shake counter holds twice that,
				// positive or negative with even chance. It is applied as value * elapsedTime /
				// 1000; rate 50, for example, moves the floor 100 per 1000 time units.
				float bobRate = (float) (30 + (40 * Math.random()));
				if (Math.random() > 0.5) {
					shakeCounter = new ElfCounter(2 * bobRate, bobRate * 2, 500f, 500f);
					game.getSoundManager().playSound(R.raw.groundobjectup);
				} else {
					shakeCounter = new ElfCounter(-bobRate * 2, -bobRate * 2, 500f, 500f);
					game.getSoundManager().playSound(R.raw.groundobjectdown);
				}
			} 
			
			if (!shakeCounter.isFinished()) {
				baseY += ((shakeCounter.getFloatValue() * elapsedTime)/1000);
				groundY += ((shakeCounter.getFloatValue() * elapsedTime)/1000);
				prevGroundY = groundY;
				prevBaseY = baseY;
				if (onFloor) {
					stage.player.setPosition(stage.player.getX(), (int) (baseY + LayoutConstants.BACKGROUND_OFFSET.y / 2 - 10.0F));
				}
			} 
		}
	}

	@Override
	public void onDraw(GL10 gl) {
		super.onDraw(gl);
		// Layout types 1 and 3 draw a left piece at getX(), then tileCount middle tiles one tile
		// width apart, then a right piece after the last one.
		if (layoutType == 1) {
			drawTextureAt(gl, 204, getX(), groundY);
			for (int i = 0; i < tileCount; i++) {
				drawTextureAt(gl, 195, getX() + ((i+1) * LayoutConstants.ICON_SIZE_A.x), groundY);
			}	
	   		drawTextureAt(gl, 147, getX() + ((tileCount + 1) * LayoutConstants.ICON_SIZE_A.x), groundY);
		} else if (layoutType == 2) {	
			// Each tile adds half its width before drawing and half after, so it is drawn at its
			// centre. For variants 0 then 2, the first is drawn at startX + 118 and the second at
			// startX + 308.
			int xOffset = 0;
			for (int i = 0; i < tileCount; i++) {
				if (tileTypes[i] == 0 || tileTypes[i] == 1) {
					xOffset += 118;
				} else if (tileTypes[i] == 2 || tileTypes[i] == 3) {
					xOffset += 72;
				} else if (tileTypes[i] == 4 || tileTypes[i] == 5) {
					xOffset += 111;
				}
				
				drawTextureAt(gl, tileSprites[tileTypes[i]], startX + (xOffset), groundY + 30);
				if (tileTypes[i] == 0 || tileTypes[i] == 1) {
					xOffset += 118;
				} else if (tileTypes[i] == 2 || tileTypes[i] == 3) {
					xOffset += 72;
				} else if (tileTypes[i] == 4 || tileTypes[i] == 5) {
					xOffset += 111;
				}
			}
		} else if (layoutType == 3) {
			drawTextureAt(gl, 199, getX(), groundY + 5);
			for (int i = 0; i < tileCount; i++) {
				drawTextureAt(gl, 202, getX() + ((i+1) * LayoutConstants.ICON_SIZE_C.x), groundY + 5);
			}	
	   		drawTextureAt(gl, 162, getX() + ((tileCount + 1) * LayoutConstants.ICON_SIZE_C.x), groundY + 5);
		}
		
		// On level 3 with fewer than 5 floors created, a landed player sees one flashing hint
		// between 350 and 180 units before endX and another in the last 180. Each hint alternates
		// textures every 250 of the accumulated elapsedTime field.
		if (game.level == 3 && stage.platformCount < 5) {
			if (onFloor && stage.player.getX() > endX - 350f && stage.player.getX() <= endX - 180f){
				if (elapsedTime % 500 < 250) {
					drawTextureAt(gl, 287, stage.getCameraX(), stage.getCameraY()); 
				} else {
					drawTextureAt(gl, 264, stage.getCameraX(), stage.getCameraY()); 
				}
			} else if (onFloor && stage.player.getX() > endX - 180f && stage.player.getX() < endX){
				if (elapsedTime % 500 < 250) {
					drawTextureAt(gl, 222, stage.getCameraX(), stage.getCameraY()); 
				} else {
					drawTextureAt(gl, 252, stage.getCameraX(), stage.getCameraY()); 
				}
			}
		} 
	}

	public float getEndX() {
		return endX;
	}

	/**
	 * Read by the previous floor's flying branch to set the height target for a player crossing
	 * the gap.
	 */
	public float getBaseY() {
		return baseY;
	}
}
