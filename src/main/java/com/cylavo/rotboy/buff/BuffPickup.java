/*
 * Buff pickup that drifts with the world and applies one of six timed effects once the player
 * overlaps it. onUpdate runs applyBuff while the player is neither flying nor dead. On a hit,
 * applyBuff spawns a BuffGroup burst, plays a sound, changes shared values on the host and player
 * by type, and hides the pickup. Most effects post their end actions on the host after 5000 and
 * show a BuffTimerIcon on the player, reusing one already shown for that type.
 */
package com.cylavo.rotboy.buff;

import android.graphics.PointF;

import com.cylavo.ironRushers.GameScene;
import com.cylavo.ironRushers.GameWorld;
import com.cylavo.ironRushers.LayoutConstants;
import com.cylavo.ironRushers.R;
import com.cylavo.ironRushers.State;

import talroVel.basic.ElfType;
import talroVel.extend.SpriteGroup;
import talroVel.extend.count.ElfCounter;

import java.util.LinkedList;

public class BuffPickup extends SpriteGroup {
	private GameScene stage;
	private BuffType type;
	GameWorld host;

	public BuffPickup(GameWorld host, GameScene stage, BuffType buffType) {
		super(host, stage, ElfType.MEDIUM_SHOT);
		this.host = host;
		this.stage = stage;
		type = buffType;

		// Every BuffType value has a case here, and each adds one child sprite that draws the
		// pickup.
		switch (buffType) {
		case SPEEDUPBUFF:
			addChild(new SpeedUpBuffSprite(host, stage));
			break;
		case SLOWBUFF:
			addChild(new SlowBuffSprite(host, stage));
			break;
		case MAGNETBUFF:
			addChild(new MagnetBuffSprite(host, stage));
			break;
		case JUMPBUFF:
			addChild(new JumpBuffSprite(host, stage));
			break;
		case HEAVYBUFF:
			addChild(new HeavyBuffSprite(host, stage));
			break;
		case FLYBUFF:
			addChild(new FlyBuffSprite(host, stage));
			break;

		default:
		}
	}

	/**
	 * The bounds are strict, so a gap of exactly 55 in x or exactly 56 in y does not count as a
	 * hit.
	 */
	private void applyBuff() {
		// picked up once the player is inside the pickup's hit box
		if (getX() - stage.player.getX() < 55f
				&& getX() - stage.player.getX() > -55f
				&& getY() - stage.player.getY() < 56f
				&& getY() - stage.player.getY() > -56f) {

			BuffGroup buffEffect = new BuffGroup(host, stage);
			buffEffect.translate(getX(), getY());
			stage.addChild(buffEffect);

			host.getSoundManager().playSound(R.raw.itembuff);

			switch (type) {
			case SPEEDUPBUFF:
				host.postTaskDelayed(new DashSpeedUpTask(this), 200);
				// Only the first stacked speed-up changes the bonus and the run animations; later
				// ones only add to the count and post another end action, so the effect does not
				// compound. With velocity 400 the ratio is (400 + 200) / 400 = 1.5, and a run
				// cycle of 300 shortens to 200.
				if (stage.player.speedUpBuffs == 0) {
					host.speedUpBonus = 200f;
					host.speedUpRatio = (host.velocity + host.speedUpBonus)
							/ (host.velocity);
					ElfCounter groundCounter = stage.player.stateMachine.getCounter(State.RUN);
					ElfCounter floorCounter = stage.player.stateMachine
							.getCounter(State.RUNAFTERGOFLOOR);
					groundCounter.setDuration(groundCounter.getDuration()
							/ host.speedUpRatio);
					floorCounter.setDuration(floorCounter.getDuration()
							/ host.speedUpRatio);
				}
				stage.player.speedUpBuffs++;
				// A new end action is posted for every pickup, stacked or not.
				host.postTaskDelayed(stage.player.speedUpBuffEndAction, 5000);
				boolean speedUpIconFound = false;
				// Restarts every icon already shown for this buff. A new icon is made only when
				// none exists; its constructor adds it to buffIcons and to the player, so nothing
				// here keeps it.
				for (BuffTimerIcon icon : (LinkedList<BuffTimerIcon>) stage.player.buffIcons) {
					if (icon.type == BuffType.SPEEDUPBUFF) {
						icon.restartTimer();
						speedUpIconFound = true;
					}
				}
				if (!speedUpIconFound) {
					new BuffTimerIcon(host, stage,
							5000, BuffType.SPEEDUPBUFF);
				}
				break;
			case SLOWBUFF:
				// With velocity 500 the ratio is (500 - 200) / 500 = 0.6, and a run cycle of 300
				// divided by it becomes 500. At velocity 200 or less the ratio stays 1, which
				// keeps the divisor positive.
				if (stage.player.slowBuffs == 0) {
					host.slowDownAmount = 200f;
					if (host.velocity > host.slowDownAmount) {
						host.slowDownRatio = (host.velocity - host.slowDownAmount)
								/ host.velocity;
					} else {
						host.slowDownRatio = 1;
					}
					ElfCounter groundCounter = stage.player.stateMachine.getCounter(State.RUN);
					ElfCounter floorCounter = stage.player.stateMachine
							.getCounter(State.RUNAFTERGOFLOOR);
					groundCounter.setDuration(groundCounter.getDuration()
							/ host.slowDownRatio);
					floorCounter.setDuration(floorCounter.getDuration()
							/ host.slowDownRatio);
				}
				stage.player.slowBuffs++;
				host.postTaskDelayed(stage.player.slowBuffEndAction, 5000);
				boolean slowIconFound = false;
				for (BuffTimerIcon icon : (LinkedList<BuffTimerIcon>) stage.player.buffIcons) {
					if (icon.type == BuffType.SLOWBUFF) {
						icon.restartTimer();
						slowIconFound = true;
					}
				}
				if (!slowIconFound) {
					new BuffTimerIcon(host, stage,
							5000, BuffType.SLOWBUFF);
				}
				break;
			case MAGNETBUFF:
				// Magnet gets only the burst and sound above, with no value change and no timer
				// icon.
				break;
			case JUMPBUFF:
				// The multiplier is set to a fixed 1.2, not multiplied, so stacked jump buffs only
				// raise jumpBuffs and post another end action.
				host.jumpSpeedMultiplier = 1.2f;
				stage.player.jumpBuffs++;

				host.postTaskDelayed(stage.player.jumpBuffEndAction, 5000);
				boolean jumpIconFound = false;
				for (BuffTimerIcon icon : (LinkedList<BuffTimerIcon>) stage.player.buffIcons) {
					if (icon.type == BuffType.JUMPBUFF) {
						icon.restartTimer();
						jumpIconFound = true;
					}
				}
				if (!jumpIconFound) {
					new BuffTimerIcon(host, stage,
							5000, BuffType.JUMPBUFF);
				}
				break;
			case HEAVYBUFF:
				// The gravity multiplier is also set to a fixed value, so stacking changes only
				// the count and the end actions.
				host.gravityMultiplier = 1.4f;
				stage.player.heavyBuffs++;
				host.postTaskDelayed(stage.player.heavyBuffEndAction, 5000);

				boolean heavyIconFound = false;
				for (BuffTimerIcon icon : (LinkedList<BuffTimerIcon>) stage.player.buffIcons) {
					if (icon.type == BuffType.HEAVYBUFF) {
						icon.restartTimer();
						heavyIconFound = true;
					}
				}
				if (!heavyIconFound) {
					new BuffTimerIcon(host, stage,
							5000, BuffType.HEAVYBUFF);
				}
				break;
			case FLYBUFF:
				// This matches the flying check in onUpdate, so a fly pickup never stacks.
				if (!stage.player.flying) {
					host.postTaskDelayed(new StartFlyModeTask(this), 600);
					stage.player.flying = true;
					stage.player.pauseSpeed();
					if (stage.player.rushing) {
						stage.player.endRush();
					}
					stage.player.onGround = false;
					// Timeline from pickup: start sound at 600, speed resumes at 1400, landing at
					// 5000 and flight end at 11000.
					host.postTaskDelayed(stage.player.landAction, 5000);
					host.postTaskDelayed(stage.player.flightEndAction, 11000);
					host.postTaskDelayed(stage.player.resumeSpeedAction, 1400);
					stage.player.setFrozen(true);
					// Pans the background from the current camera point to the player over 1000,
					// while bonusCounter is set from 1 to 1.5 over the same time.
					stage.bgScrollCounter.configurePoints(new PointF(stage
							.getCameraX(), stage.getCameraY()), new PointF(stage.player
							.getX(), stage.player.getY()), 1000f, 1000f);
					stage.bonusCounter.configure(1f, 1.5f, 1000f, 1000f);
					host.speedScale = 2f;
					stage.resetBobAnimation();
					stage.player.stateMachine.setCurrentKey(State.FLYSTATE1);
					System.err.println("state  flystate1");

					boolean flyIconFound = false;
					for (BuffTimerIcon icon : (LinkedList<BuffTimerIcon>) stage.player.buffIcons) {
						if (icon.type == BuffType.FLYBUFF) {
							icon.restartTimer();
							flyIconFound = true;
						}
					}
					if (!flyIconFound) {
						// 5000 + 6000 = 11000, the same as the flightEndAction delay, so the bar
						// empties when flight ends.
						new BuffTimerIcon(host,
								stage, 5000 + 6000, BuffType.FLYBUFF);
					}
				}
				break;
			}
			// The pickup is hidden after any hit, whatever its type.
			setVisible(false);
		}
	}

	@Override
	public void onUpdate(float timeInterval) {
		// Pickups can't be taken while flying or dead, though they still drift and can be hidden
		// off-screen.
		if (!stage.player.flying && !stage.player.dead) {
			applyBuff();
		}
		// With velocity 500 and an interval of 20, the pickup drifts 500 * 20 / 5000 = 2 forward; its
		// art and its hit box move together.
		translate(host.velocity * timeInterval / 5000f, 0f);

		// The pickup is hidden once it is more than 20 left of the screen's left edge. With camera
		// x 1000 and width 800, that means x < 580.
		if (getX() < stage.getCameraX() - LayoutConstants.SCREEN_SIZE.x / 2 - 20) {
			setVisible(false);
		}
		super.onUpdate(timeInterval);

	}

}
