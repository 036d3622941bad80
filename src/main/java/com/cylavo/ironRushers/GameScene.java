/*
 * The main run scene, driven once per frame by onUpdate. That method shows one-shot menus when
 * records are beaten, computes and clamps the shared game velocity, counts metres and plays step
 * sounds. It also raises speed at widening intervals and scrolls itself left. When the last
 * platform leaves enough room it adds a new FloorPlatform, and spawnItems places obstacles, buffs
 * and coins over it. On the ground it moves the scene against the player's vertical motion and
 * ends the run on a deep fall. Most state it reads or writes, such as velocity, metres, coins and
 * finished, lives on the shared GameWorld.
 */
package com.cylavo.ironRushers;

import com.cylavo.rotboy.buff.BuffPickup;
import com.cylavo.rotboy.buff.BuffType;
import com.cylavo.rotboy.buff.CoinSprite;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.ScreenInfo;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

import java.util.LinkedList;

public class GameScene extends Frame {

	public FloorPlatform ground;
	public ElfCounter bgScrollCounter;
	public ElfCounter bonusCounter;
	/**
	 * Raw list whose last element is read as the newest FloorPlatform; it drives spawn spacing,
	 * height chaining and the fall-death check.
	 */
	public LinkedList segments;
	private int segmentCount;
	private float heightDelta;
	private int difficultyStep;
	public float elapsedTime;
	/**
	 * Elapsed-time threshold for the next speed-up, first 20000; with difficultyStep starting at
	 * 20000 the thresholds run 20000, 50000, 90000, 130000, then keep adding 40000.
	 */
	private int nextSpeedUpTime;
	private float travelledDistance;
	/**
	 * Together with minPlayerY, bounds the band where the scene moves against the player.
	 */
	public float maxPlayerY;
	public float minPlayerY;
	private ElfCounter bobCounterVertical;
	private ElfCounter bobCounterHorizontal;
	public int obstacleCount;
	public int platformCount;
	private CounterSequence bobAnimation;
	/**
	 * With nextStepTime, paces footstep sounds while running.
	 */
	float stepTimer;
	float nextStepTime;
	boolean bestDistanceReached = false;
	boolean bestCoinsReached = false;
    /**
     * One-shot flags, seeded in the constructor from the saved records and cleared after their
     * menu shows.
     */
    boolean distance500Pending = true;
    boolean distance1000Pending = true;
	/**
	 * The bob sequence value already applied, so each update translates only the change.
	 */
	float lastBobValue;
	/**
	 * 障碍速度的概率 dense 密集程度
	 */
	private float buffChance = 0.3f;
	/**
	 * Chance per spawn for an obstacle; spawnItems raises it and buffChance in steps with metres.
	 */
	private float obstacleChance = 0.1f;
	/**
	 * Last rolled buff type, used to keep the fly buff from two rolls in a row.
	 */
	private int lastBuffType = 0;
	GameWorld game;
	private int gameMode;
	public int spawnIndex;
	private float nextSpawnGap;
	public float verticalScrollSpeed;
	public Rusher player;
	Runnable onLandAction;
	Runnable onFallAction;

	@Override
	protected void onUpdate(float dt) {
		// Beating the level's saved best coins shows the result menu once per scene; a saved best
		// of 0, or a level outside 1 to 3, never triggers it.
		if (!bestCoinsReached) {
			if (game.level == 3) {
                if (game.coins > game.activity2.gameData.C3BestCoins && game.activity2.gameData.C3BestCoins != 0) {
                    game.menu.showResult();
                    bestCoinsReached = true;
                }
            }else if (game.level == 2) {
                if (game.coins > game.activity2.gameData.C2BestCoins && game.activity2.gameData.C2BestCoins!= 0) {
                    game.menu.showResult();
					bestCoinsReached = true;
                }
            } else if (game.level == 1) {
                if (game.coins > game.activity2.gameData.C1BestCoins && game.activity2.gameData.C1BestCoins!= 0) {
                    game.menu.showResult();
                    bestCoinsReached  = true;
                }
            }
		}
		// The same one-shot rule for the best distance, showing the pause menu instead.
		if (!bestDistanceReached) {
			if (game.level == 3) {
                if (game.metres > game.activity2.gameData.C3BestDistance && game.activity2.gameData.C3BestDistance != 0) {
					game.menu.showPause();
					bestDistanceReached = true;
				}
			} else if (game.level == 2) {
                if (game.metres > game.activity2.gameData.C2BestDistance && game.activity2.gameData.C2BestDistance != 0) {
					game.menu.showPause();
					bestDistanceReached = true;
				}
			} else if (game.level == 1) {
                if (game.metres > game.activity2.gameData.C1BestDistance && game.activity2.gameData.C1BestDistance != 0) {
					game.menu.showPause();
					bestDistanceReached = true;
				}
			}
		}

        // First reaching 500 metres on level 3 with a saved best under 500 shows the shop once;
        // level 2 does the same with help at 1000.
        if (game.level == 3 && distance500Pending) {
            if (game.activity2.gameData.C3BestDistance < 500 && game.metres >= 500) {
				game.menu.showShop();
                distance500Pending = false;
			}
		}
        if (game.level == 2 && distance1000Pending) {
            if (game.activity2.gameData.C2BestDistance < 1000 && game.metres >= 1000) {
				game.menu.showHelp();
                distance1000Pending = false;
            }
		}

		// Base speed before clamping, e.g. baseSpeed 300, speedScale 1, speedUpBonus 50,
		// slowDownAmount 0 gives 350. The result is then forced into 0..900, and to 0 while
		// baseSpeed is 0.
		game.velocity = game.baseSpeed * game.speedScale + game.speedUpBonus - game.slowDownAmount;
		//add speed floor
		if (game.baseSpeed == 0) {
			game.velocity = 0;
		}
		//add speed ceiling
		if (game.velocity >= 900) {
			game.velocity = 900;
		}else if (game.velocity < 0) {
			game.velocity = 0;
		}
		
		
		// While running and not finished, a step sound plays each time stepTimer passes
		// nextStepTime, which then advances by half the RUN counter's duration.
		if (this.player.stateMachine.getCurrentKey() == State.RUN || this.player.stateMachine.getCurrentKey() == State.RUNAFTERGOFLOOR) {
			if (!game.finished) {
				stepTimer += dt;
				if (stepTimer > nextStepTime) {
					nextStepTime += this.player.stateMachine.getCounter(State.RUN).getDuration() / 2;
					game.getSoundManager().playSound(R.raw.dashrun1);
				}
			}
		}

		elapsedTime += dt;
		// E.g. velocity 350 over dt 16 adds 5.6 units; at 70 units a metre, metres reaches 1 after
		// 70 units.
		travelledDistance += game.velocity * dt / 1000;

		if (!game.finished) {
			// Whole metres of 70. Shown distance freezes once the run is finished.
			game.metres = (int) (travelledDistance / 70);
		}

		bgScrollCounter.update(dt);
		bonusCounter.update(dt);

		//increase difficulty
		if (this.elapsedTime > nextSpeedUpTime) {
			if (difficultyStep < 40000) difficultyStep += 10000;
			nextSpeedUpTime += difficultyStep;

			increaseSpeed(1.1f);
			
		}
		
		
		// The scene scrolls left at velocity * scrollMultiplier per 1000 of dt.
		translate((-game.velocity * game.scrollMultiplier * dt) / 1000, (game.height * dt) / 1000);
		// A new platform spawns once the rightmost platform ends more than nextSpawnGap short of
		// the spawn edge (camera x + 800).
		if (segments.size() == 0 || (getCameraX() + 800 - ((FloorPlatform) segments.getLast()).getEndX() > nextSpawnGap)) {
			// Half the time the next platform rises by 30 to 90, otherwise it drops by 0 to 60.
			if ((int) (Math.random() * 2) == 0) {
				heightDelta = 30 + (float) (60 * Math.random());
			}
			else {
				heightDelta = -60 + (float) (60 * Math.random());
			}
			// Each platform gets 3 to 7 segments.
			segmentCount = (int) (Math.random() * 5) + 3;
			// Gap is in [60, velocity + 60), capped at 1000. Level 3 keeps gaps at 80 or less
			// until metres reaches 120.
			nextSpawnGap = (float) (Math.random() * game.velocity + 60);
			if (nextSpawnGap > 1000) {
				nextSpawnGap = 1000;
			}
			if (game.level == 3 && game.metres < 120) {
				if (nextSpawnGap > 80) nextSpawnGap = 80;
			}
			if (segments.size() == 0) {
				// With no platforms, one spawns 120 past the spawn edge; a flying player's height
				// counter is set to reach 150 above it in the time needed at current velocity to
				// cover the distance to its start minus 30.
				FloorPlatform floorPlatform = new FloorPlatform(game, this, gameMode, getCameraX() + 800 + 120, segmentCount,
					getHalfHeight() + heightDelta);
                addChild(floorPlatform);
                if (player.flying) {

                    player.heightCounter.configure(player.getY(), (floorPlatform.getBaseY() + 150),
							((floorPlatform.getStartX() - player.getX() - 30) * 1000) / game.velocity,
							((floorPlatform.getStartX() - player.getX() - 30) * 1000) / game.velocity);
					System.err.println("in frame move");
                }
			}
			else {
				// The height chains from the last platform and is held within 180 of half height;
				// e.g. half height 240, last base 400 and delta 60 give 460, clamped to 420.
				float delta = ((FloorPlatform) segments.getLast()).getBaseY() + heightDelta;
				if (delta > getHalfHeight() + 180) {
					delta = getHalfHeight() + 180;
				}
				else if (delta < getHalfHeight() - 180) {
					delta = getHalfHeight() - 180;
				}
                addChild(new FloorPlatform(game, this, gameMode, getCameraX() + 800 + 120, segmentCount,
					delta));
			}
			// Items are spread over the gap plus the new platform's segments, starting at the same
			// x as the platform.
			spawnItems(1, 120 + (getCameraX() + 800), nextSpawnGap + (segmentCount * LayoutConstants.ICON_SIZE_A.x),
					((FloorPlatform) segments.getLast()).getBaseY());
		}

        // Inside the band the scene shifts opposite the player's move; outside it only the player
        // moves.
        if (game.onGround) {
			/**
			 * player move up and down
			 */
			if (player.getY() < maxPlayerY && player.getY() > minPlayerY) {
				translate(0, -game.verticalSpeed);
				player.translate(0, game.verticalSpeed);
			} else {
				player.translate(0, game.verticalSpeed);
			}
			// fell too far below the last platform
			if (player.getY() < ((FloorPlatform) segments.getLast()).getBaseY() - 500 && !game.finished) {
				game.getSoundManager().playSound(R.raw.downdead);
				game.finished = true;
				game.getSoundManager().playSound(R.raw.deadvoice1);
				player.die();
				game.postTaskDelayed(player.tumbleAction, 400);
			}
		}
		// Applying only the difference from lastBobValue makes the scene's total offset follow the
		// sequence value.
		if (!bobAnimation.isFinished()) {
			bobAnimation.update(dt);
			translate(0, bobAnimation.getFloatValue() - lastBobValue);
			lastBobValue = bobAnimation.getFloatValue();
		}
		super.onUpdate(dt);
	}

	public GameScene(GameWorld game, int gameMode) {
		super(game, ElfType.MEDIUM_SHOT, 0, 0, LayoutConstants.SCREEN_SIZE.x,
				LayoutConstants.SCREEN_SIZE.y);
		this.difficultyStep = 20000;
		this.elapsedTime = 0;
		this.travelledDistance = 0;
		this.maxPlayerY = 600;
		this.minPlayerY = 0;
		this.obstacleCount = 0;
		this.platformCount = 0;
		this.stepTimer = 0;
		this.nextStepTime = 0;
		this.bgScrollCounter = new ElfCounter(0, 0, 0, 0);
		this.bonusCounter = new ElfCounter(0, 0, 0, 0);
		bobCounterVertical = new ElfCounter(0, -35, 50, 50);
		bobCounterHorizontal = new ElfCounter(-35, 0, 50, 50);
		bobAnimation = new CounterSequence(new FullCounter[]{ bobCounterVertical, bobCounterHorizontal });
		this.game = game;
		this.gameMode = gameMode;
		nextSpeedUpTime = 20000;
		this.segments = new LinkedList();
		// The starting platform at x 0 with 7 segments and base 150 keeps segments non-empty
		// before the first update.
		addChild(new FloorPlatform(game, this, gameMode, 0, 7, 150));
		spawnIndex = 0;
		nextSpawnGap = 60;
		verticalScrollSpeed = 60;
		player = new Rusher(game, this, 1);
		addChild(player);
		addChild(new PlayerHudElf(this, this.game, this));
		
		// keep the aspect ratio of the design size
		float widthScale = ScreenInfo.getScreenWidth() / (float) ScreenInfo.getScreenHeight();
		float sceneScale = ScreenInfo.getWidth() / (float) ScreenInfo.getHeight();
		if (widthScale > sceneScale) {
			setScale(sceneScale / widthScale, 1);
		}
		else {
			setScale(1, widthScale / sceneScale);
		}
		this.onLandAction = new RestartGameTask(this);
		this.onFallAction = new RestartLevelTask(this);
		//adjust to fit with the previous record
        if (this.game.activity2.gameData.C3BestDistance >= 500) {
            this.distance500Pending = false;
		}else {
            this.distance500Pending = true;
		}

        if (this.game.activity2.gameData.C2BestDistance >= 1000) {
            this.distance1000Pending = false;
		}else {
            this.distance1000Pending = true;
		}

	}

	/**
	 * targetA and targetB are x positions drawn from [startPointX, startPointX + farthestRange).
	 * Nothing spawns unless the range exceeds 100; coin offsets are built first, walking the range
	 * downward.
	 */
	private void spawnItems(int levelRised, float startPointX,
							float farthestRange, float floorBaseY) {
		float targetA = (float) (farthestRange * Math.random() + startPointX); //obstacle
		float targetB = (float) (farthestRange * Math.random() + startPointX); //buff
		double coinBlock;
		if (farthestRange > 100) {
			/**
			 * 保证Jump和Drop Coins的距离 multiple Coins can be arranged one single time
			 */
			boolean coinGap = true;
			LinkedList spawnPosX = new LinkedList();
			spawnPosX.clear();
            while (coinGap) {
				// Flying gives evenly spaced offsets; e.g. range 450 yields 350, 250, 150, 50 and
				// stops once the range falls below 100.
				if (game.gameScene.player.flying) {
					spawnPosX.add((int) (farthestRange - 100));
					farthestRange = (int) spawnPosX.get(spawnPosX.size() - 1);
					if (farthestRange < 100) {
						coinGap = false;
					}
				} else {
					// A random offset more than 200 short of the range is pulled to range minus
					// 200, and the next range is offset minus 80; e.g. range 500 and roll 100 give
					// 300, then range 220.
					spawnPosX.add((int) (farthestRange * Math.random()));
					if (farthestRange - ((Integer) spawnPosX.get(spawnPosX.size() - 1)) > 200) {
						spawnPosX.set((spawnPosX.size() - 1), (int) (farthestRange - 200));

					}
					farthestRange = (int) spawnPosX.get(spawnPosX.size() - 1) - 80;
					if (farthestRange < 100) {
						coinGap = false;
					}

				}

			}
			// At metres 300 or below, the previous chances stay (0.3 / 0.1 at first).
			if (game.metres > 300 && game.metres <= 650) {
				this.buffChance = 0.35f;
				this.obstacleChance = 0.2f;
			} else if (game.metres > 650 && game.metres <= 1000) {
				this.buffChance = 0.4f;
				this.obstacleChance = 0.3f;
			} else if (game.metres > 1000 && game.metres <= 1500) {
				this.buffChance = 0.45f;
				this.obstacleChance = 0.4f;
			} else if (game.metres > 1500 && game.metres <= 2000) {
				this.buffChance = 0.50f;
				this.obstacleChance = 0.50f;
			} else if (game.metres > 2000 && game.metres <= 2500) {
				this.buffChance = 0.55f;
				this.obstacleChance = 0.5f;
			} else if (game.metres > 2500 && game.metres <= 3500) {
				this.buffChance = 0.55f;
		        this.obstacleChance = 0.5f;
			} else if (game.metres > 3500) {
				this.buffChance = 0.60f;
                this.obstacleChance = 0.6f;
            }

			//Obstacles
			if (Math.random() < this.obstacleChance && !this.game.gameScene.player.flying) { //not flying
                // Level 3 has no obstacles before metres 300.
                if (game.level == 3 && game.metres < 300) {
                }
                else {
				// Obstacle kind 1 to 3, placed 60 to 160 above the floor base.
				ObstacleSprite enemy = new ObstacleSprite(game, this, (int) (Math.random() * 3) + 1);
				enemy.setPosition(targetA, (int) (60 + floorBaseY + 100 * Math.random()));
				addChild(enemy);
			}
			}


			//Buffs
			if (Math.random() < buffChance && !this.game.gameScene.player.flying) {

				// Type stays 0, the speed-up buff, on level 3 below 50 metres; level 3 then widens
				// the roll to types 0–2 below 200 metres, 0–3 below 500, and 0–4 beyond.
				int type = 0;
				if (game.level != 3 || game.metres >= 50) {
					if (game.level == 3) {
						if (game.metres < 200) {
							type = (int) (Math.random() * 3);
						} else if (game.metres < 500) {
							type = (int) (Math.random() * 4);
						} else {
							type = (int) (Math.random() * 5);
						}
					} else {
						type = (int) (Math.random() * 5); 
					}
					
				}
				// Types 3 and 4 have extra conditions and can spawn nothing.
				switch(type) {
				case 0:
					BuffPickup buffPickup = new BuffPickup(game, this, BuffType.SPEEDUPBUFF);
					buffPickup.setPosition(targetB, (float) (30 + floorBaseY + Math.random() * 100));
					addChild(buffPickup);
					break;
				case 1:

					buffPickup = new BuffPickup(game, this, BuffType.JUMPBUFF);
					buffPickup.setPosition(targetB, (float) (30 + floorBaseY + Math.random() * 100));
					addChild(buffPickup);
					break;
				case 2:
					buffPickup = new BuffPickup(game, this, BuffType.SLOWBUFF);
					buffPickup.setPosition(targetB, (float) (30 + floorBaseY + Math.random() * 150));
					addChild(buffPickup);

					break;
				case 3:
					// Fly buff needs metres over 200 and a coin flip, and not the same roll
					// twice in a row. lastBuffType records the roll even when nothing spawns.
					if (game.metres > 200 && Math.random()>0.5 && lastBuffType != 3) {
						buffPickup = new BuffPickup(game, this, BuffType.FLYBUFF);
						buffPickup.setPosition(targetB, (float) (50 + floorBaseY + Math.random() * 150));
						addChild(buffPickup);
					} 
					break;
				case 4:
					// The heavy buff needs more than 500 metres.
					if (game.metres > 500) {
						buffPickup = new BuffPickup(game, this, BuffType.HEAVYBUFF);
						buffPickup.setPosition(targetB, (float) (30 + floorBaseY + Math.random() * 100));
						addChild(buffPickup);
					}
					break;
				}
				lastBuffType = type;

			}

			// Ground coins sit 30 to 180 above the base; in flight they sit 150 above, shifted up
			// to 20 higher or 8 lower.
			for (Object coinsPosX : spawnPosX) {
				targetB = (int) coinsPosX + startPointX;
                CoinSprite coin = new CoinSprite(game, this, (int) (Math.random() * 2) + 1);
				if (!game.gameScene.player.flying) {
					coin.setPosition(targetB, (float) (30 + floorBaseY + Math.random() * 150));
				} else {
					coinBlock = (Math.random() > 0.5) ? Math.random() * 20 : -Math.random() * 8;
					coin.setPosition(targetB, (float) (150 + floorBaseY + coinBlock));
				}
				addChild(coin);

            }
		}

	}

	/**
	 * Sets the half size from the player position and doubles the local scale; zoomOut restores
	 * scale 1.
	 */
	void zoomIn() {
		setHalfSize(player.getX(), player.getY());
		this.setLocalScale(2, 2);

	}

	void zoomOut() {
		setHalfSize(player.getX() + LayoutConstants.SCREEN_SIZE.x / 2
				- LayoutConstants.SCREEN_LEFT_SIZE.x, player.getY());
		this.setLocalScale(1, 1);
	}


	/**
	 * Below base speed 700 and before the run ends, each call adds 30 to both baseSpeed and
	 * savedSpeed and divides both run counter durations by the speed ratio; e.g. 300 to 330 gives
	 * ratio 1.1.
	 */
	void increaseSpeed(float factor2) {
		// 在还没有到最快的时候
		if (!game.finished && game.baseSpeed < 700f) {

			
			game.menu.rebuildSidebar();
			float ratio = 1.0f;

			//增加速度
			if (game.baseSpeed == 0 && player.savedSpeed > 0) {
				// Run animation durations shrink by the same ratio as speed, e.g. 60 to 90 gives
				// ratio 1.5. Used only below baseSpeed 700 and while the run is live.
				ratio = (player.savedSpeed + 30.0f) / player.savedSpeed;
			} else if (game.baseSpeed > 0) {
				ratio = (game.baseSpeed + 30.0f) / game.baseSpeed;
			}

			game.baseSpeed = game.baseSpeed + 30.0f;


			// player 的跑步也得加速
			player.savedSpeed = player.savedSpeed + 30.0f;

			ElfCounter runCounter = player.stateMachine.getCounter(State.RUN);
			ElfCounter runAfterGoFloorCounter = player.stateMachine.getCounter(State.RUNAFTERGOFLOOR);

			System.err.println("Speed change!!!!!!!!!!!");
			runCounter.setDuration(runCounter.getDuration()/ ratio);
			runAfterGoFloorCounter.setDuration(runAfterGoFloorCounter.getDuration() / ratio);
		}

	}

	/**
	 * Calls made while a bob is still playing are ignored; a restart zeroes lastBobValue so deltas
	 * begin fresh.
	 */
	public void resetBobAnimation() {
		if (bobAnimation.isFinished()) {
			bobAnimation.reset();
			lastBobValue = 0;
		}
	}
}
