/*
 * Runs the player each frame: onUpdate nets and pays out queued stamina, moves the runner with the
 * world or backs it off once the world stops, applies gravity or hop lift by mode, and runs the
 * timed rush and the scroll speed that bring the runner back to its home x. onTouch changes
 * nothing directly; it posts JumpAction, RushStartAction or TouchUpAction, which set jumpStage,
 * rushCount, touchHeld and the stamina queues for the next onUpdate. The state machine's current
 * key picks the frame drawn and steers several branches.
 */
package com.cylavo.ironRushers;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.cylavo.rotboy.buff.BuffTimerIcon;

import talroVel.basic.ElfType;
import talroVel.basic.Element;
import talroVel.extend.FrameSprite;
import talroVel.extend.count.ElfCounter;

import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Player runner. stamina is the lane's spare run-up, kept between 0 and
 * SPAWN_OFFSETS[laneIndex].x; rush, jump and fly rules below all read it.
 */
public class Rusher extends FrameSprite implements Element {
  /**
   * Starts at 1; JumpAction only resumes the world while it is 0, then increments it.
   */
  int phase = 1;
  float deltaTime;
  public float stamina;
  public float savedSpeed;
  private float previousVerticalSpeed;
  public float verticalSpeed;
  /**
   * Rush speed in units per second: set to GROUND_Y when a rush starts and lowered by WORLD_SIZE.y
   * each second until it reaches 0.
   */
  public float rushRemaining;
  private float previousRushRemaining;
  public boolean rushing = false;
  public boolean dashing = false;
  boolean frozen = false;
  public boolean dead = false;
  public PointF rushStartPoint = new PointF(0, 0);
  public ManStateMachine stateMachine = new ManStateMachine(ManType.Super);
  public int jumpBuffs = 0;
  public int heavyBuffs = 0;
  public int speedUpBuffs = 0;
  public int slowBuffs = 0;
  public ElfCounter heightCounter = new ElfCounter(0, 0, 0, 0);
  public boolean flying = false;
  public boolean landed = false;
  /**
   * Set by JumpAction and cleared by TouchUpAction; a queued rush turns into flight only while it
   * is true.
   */
  boolean touchHeld = false;
  public LinkedList buffIcons = new LinkedList();
  /**
   * Queued stamina changes, paid out a little per frame rather than at once; onUpdate first nets
   * them against each other.
   */
  public float staminaGainPending = 0;
  public float staminaCostPending = 0;
  GameWorld world;
  GameScene track;
  public int laneIndex;
  boolean blocked = false;
  /**
   * bounces counts flights begun from a queued rush; rushCount counts rushes queued by JumpAction
   * and is zeroed when one is used.
   */
  public int bounces, rushCount;
  boolean hopping;
  public boolean jumpActive;
  private int controlMode;
  private Runnable secondJumpAction;
  public Runnable flightEndAction;
  public Runnable landAction;
  public Runnable unfreezeAction;
  public Runnable jumpBuffEndAction;
  public Runnable heavyBuffEndAction;
  public Runnable resumeSpeedAction;
  public Runnable slowBuffEndAction;
  public Runnable speedUpBuffEndAction;
  public Runnable tumbleAction;
  /**
   * 0 when landed, 1 after the first jump, 2 after the second; land puts it back to 0.
   */
  public int jumpStage;
  public boolean onGround;
  boolean secondJumpPending;
  /**
   * Shown and added to the scene when a run animation is at least 30% done, unless it is already
   * shown.
   */
  AnimatedIcon trail;
  private int animState = 0;
  private float dashSoundTimer = 0;
  private float dashSoundThreshold = 0;
  private float flyTimer = 0;
  private float flyThreshold = 0;
  private int flyTicks = 0;

  public float getFeetY() {
    return getY() - LayoutConstants.BACKGROUND_OFFSET.y / 2;
  }

  /**
   * Starts with the lane's full stamina, registers with the world, places itself at
   * SCREEN_LEFT_SIZE and posts SpeedBoostAction to run after 1764 ms, which sets the run speeds.
   */
  public Rusher(GameWorld world, GameScene track, int laneIndex) {
    super(world, track, ElfType.FOREGROUND);

    this.world = world;
    this.track = track;

    stamina = LayoutConstants.SPAWN_OFFSETS[laneIndex].x;
    this.laneIndex = laneIndex;
    bounces = 0;
    rushCount = 0;
    world.addObject(this, ElfType.AREA);
    setPosition(LayoutConstants.SCREEN_LEFT_SIZE.x, LayoutConstants.SCREEN_LEFT_SIZE.y);
    hopping = false;
    jumpActive = false;
    // Read once from saved data: 0 puts the jump side on the right half of the screen, 1 on the
    // left; the other half starts a rush.
    controlMode = world.activity2.gameData.controlChoose;
    secondJumpAction = new SecondJumpTask(this);
    flightEndAction = new FlightEndTask(this);
    landAction = new ZoomEffectTask(this);
    unfreezeAction = new UnfreezeTask(this);
    jumpBuffEndAction = new JumpBuffEndTask(this);
    heavyBuffEndAction = new HeavyBuffEndTask(this);
    resumeSpeedAction = new ResumeSpeedTask(this);
    slowBuffEndAction = new SlowBuffEndTask(this);
    speedUpBuffEndAction = new SpeedUpBuffEndTask(this);
    tumbleAction = new SceneSwitchTask(this);
    jumpStage = 0;
    onGround = false;
    secondJumpPending = false;
    trail = new AnimatedIcon(this, world, track);
    world.postTaskDelayed(new SpeedBoostAction(this), 1764);
  }

  @Override
  public void onUpdate(float delta) {
    // Two of every three half-second ticks play the sound (ticks 1, 3, 4 and 6 do, 2 and 5 do
    // not); the timers carry over between flights.
    if (this.stateMachine.getCurrentKey() == State.FLYSTATE3) {
      this.flyTimer += delta;
      if (this.flyTimer > this.flyThreshold) {
        this.flyThreshold += 500;
        this.flyTicks++;
        if ((this.flyTicks % 3 == 0) || (this.flyTicks % 3 == 1)) {
          world.getSoundManager().playSound(R.raw.dashturbo);
        }
      }
    }
    // Pending stamina gain and cost cancel each other out.
    if (staminaGainPending > staminaCostPending) {
      staminaGainPending -= staminaCostPending;
      staminaCostPending = 0;
    } else {
      // Example: gain 5 and cost 12 leave gain 0 and cost 7; gain 30 and cost 10 leave gain 20 and
      // cost 0. After this step at most one of the two is positive.
      staminaCostPending -= staminaGainPending;
      staminaGainPending = 0;
    }


    // Pending gain is paid out at delta/25 per tick (40 units a second); at the lane maximum
    // the rest is dropped. With delta 50, stamina grows by 2.
    if (staminaGainPending > 0) {
      // One frame can overshoot: with 1 pending and delta 50, stamina still gains 2, and the
      // negative remainder is zeroed below.
      staminaGainPending -= delta / 25;
      stamina += delta / 25;
      if (stamina >= LayoutConstants.SPAWN_OFFSETS[laneIndex].x) {
        stamina = LayoutConstants.SPAWN_OFFSETS[laneIndex].x;
        staminaGainPending = 0;
      }
      if (staminaGainPending < 0) {
        staminaGainPending = 0;
      }
    }

    // Pending cost is paid out the same way and stops at 0.
    if (staminaCostPending > 0) {
      staminaCostPending -= delta / 25;
      stamina -= delta / 25;
      if (stamina <= 0) {
        stamina = 0;
        staminaCostPending = 0;
      }
      if (staminaCostPending < 0) {
        staminaCostPending = 0;
      }
    }
    if (this.dead && !world.finished) {
      world.magnetMultiplier = 0;
      world.finished = true;
      world.getSoundManager().playSound(R.raw.deadvoice1);
    }
    // While the world runs, the runner moves forward at velocity per second: velocity 300 and
    // delta 20 move it 6.
    if (world.magnetMultiplier != 0) {
      this.translate(world.velocity * delta / 1000, 0);
    } else {
      // First stopped frame only: resets the track's bob, plays BLOCK1, calls resetJumps and
      // schedules tumbleAction a second later.
      if (!blocked) {

        this.blocked = true;

        this.track.resetBobAnimation();
        stateMachine.setCurrentKey(State.BLOCK1);
        resetJumps();

        world.postTaskDelayed(tumbleAction, 1000);
      }
      this.translate(-world.velocity * delta / 1000, 150 * delta / 1000);
    }
    deltaTime = delta;
    stateMachine.update(delta);
    heightCounter.update(delta);
    // On the ground with no pending rush, stamina refills at DASH_DELAY/3 per second. A step that
    // would pass the lane maximum is skipped, not clamped.
    if (this.onGround == true && rushCount <= 0) {
      if (animState != 4) {
        animState = 4;
      }
      // Example with DASH_DELAY 300: delta 30 gives a step of 3; if stamina is only 1 below the
      // maximum the step is dropped, so stamina can stop just short of full.
      if ((stamina + (LayoutConstants.DASH_DELAY * deltaTime) / 3000) < LayoutConstants.SPAWN_OFFSETS[laneIndex].x) {
        stamina += (LayoutConstants.DASH_DELAY * deltaTime) / 3000;
      }
    } else if (flying) {
      if (animState != 3) {
        animState = 3;
      }
      // Flight holds vertical speed at 0, so the vertical step below is 0 and the height stays
      // put; dashing does the same.
      previousVerticalSpeed = 0;
      verticalSpeed = 0;
    } else if (dashing) {
      if (animState != 2) {
        animState = 2;
      }
      previousVerticalSpeed = 0;
      verticalSpeed = 0;
    } else if (onGround == false || bounces > 0 || secondJumpPending == true
        || (rushCount > 0 && world.magnetMultiplier != 0)) {
      if (animState != 1) {
        animState = 1;
      }

      // A hop with bounces left quarters any downward speed, applies CAMERA_START.y as vertical
      // acceleration and uses up DASH_DELAY of stamina per second.
      if (bounces > 0 && hopping && onGround == false) {
        if (verticalSpeed < 0) {
          // Example: -200 becomes -50, so a falling hop is braked each frame before lift is added.
          verticalSpeed = verticalSpeed / 4;
        }
        this.dashSoundTimer += delta;
        if (this.dashSoundTimer > this.dashSoundThreshold) {
          this.dashSoundThreshold += 500;
          world.getSoundManager().playSound(R.raw.dashturbo);
        }
        previousVerticalSpeed = verticalSpeed;
        verticalSpeed += LayoutConstants.CAMERA_START.y * deltaTime / 1000;
        stamina -= (LayoutConstants.DASH_DELAY * deltaTime) / 1000;
      } else if (onGround == false) {
        // The spark effect and secondJumpAction, 350 ms later, fire on the first airborne frame
        // after the second jump; gravity still applies this frame.
        if (secondJumpPending == true) {
          secondJumpPending = false;
          SparkEffect sparkEffect = new SparkEffect(this, world, track);
          sparkEffect.setPosition(getX() - LayoutConstants.BACKGROUND_OFFSET.x / 2 + 40,
              getY() - LayoutConstants.BACKGROUND_OFFSET.y / 2 + 10);
          this.track.addChild(sparkEffect);
          world.postTaskDelayed(secondJumpAction, 350);
        } else {
          // A queued rush is used up here; it turns into flight only with at least JUMP_DELAY of
          // stamina left and the touch still held.
          if (rushCount > 0 && hopping) {
            rushCount = 0;
            if (stamina >= LayoutConstants.JUMP_DELAY) {
              if (touchHeld == true) {
                bounces++;
                stateMachine.setCurrentKey(State.FLY);
                System.err.println("state fly");
              }
            }
          }
        }
        previousVerticalSpeed = verticalSpeed;
        // Gravity per second is gravity scaled by gravityMultiplier.
        verticalSpeed -= deltaTime * world.gravity * world.gravityMultiplier / 1000;
      }
    }
    // With no stamina left, bounces are cleared and any flight drops to FLY3.
    if (stamina <= 0) {
      bounces = 0;
      if (stateMachine.getCurrentKey() == State.FLY2 || stateMachine.getCurrentKey() == State.FLY) {
        stateMachine.setCurrentKey(State.FLY3);
      }
    }
    // Trapezoid step: speeds 100 then 80 over 20 ms move (100 + 80) * 20 / 2000 = 1.8 units.
    world.verticalSpeed = (previousVerticalSpeed + verticalSpeed) * deltaTime / 2000;
    // Two limits measured from camera y less half the screen height: rising above GOAL_POSITION.x
    // or falling below GOAL_POSITION.y does not move the runner and sets world.onGround instead.
    if ((this.getY() > this.track.getCameraY() - LayoutConstants.SCREEN_SIZE.y / 2
        + LayoutConstants.GOAL_POSITION.x && world.verticalSpeed > 0)
        || (this.getY() < this.track.getCameraY() - LayoutConstants.SCREEN_SIZE.y / 2
            + LayoutConstants.GOAL_POSITION.y && world.verticalSpeed < 0)) {
      world.onGround = true;
    } else if (world.magnetMultiplier != 0) {
      world.onGround = false;
      this.translate(0, world.verticalSpeed);
    }
    // A rush runs in two parts: first rushRemaining falls to 0 with dashing set, then rushing
    // stays on with doubled scroll until the home x catches up.
    if (rushing && !dead) {
      if (rushRemaining > 0) {
        if (rushRemaining > 0) {
          previousRushRemaining = rushRemaining;
          rushRemaining -= (deltaTime * LayoutConstants.WORLD_SIZE.y) / 1000;
          dashing = true;
        }
        if (rushRemaining <= 0) {
          dashing = false;
          rushRemaining = 0;
          previousRushRemaining = rushRemaining;
          world.scrollMultiplier = 2.0f;

          if (onGround) {
            stateMachine.setCurrentKey(State.RUN);
          }
        }
      } else {

        // Home x is camera x less scroll offset plus SCREEN_LEFT_SIZE.x; once the runner is at or
        // behind it, the rush ends and it snaps there.
        if (this.getX() <= track.getCameraX() - track.getScrollOffset() + LayoutConstants.SCREEN_LEFT_SIZE.x) {
          rushing = false;
          rushRemaining = 0;
          previousRushRemaining = 0;
          world.scrollMultiplier = 1.0f;
          setPosition(track.getCameraX() - track.getScrollOffset() + LayoutConstants.SCREEN_LEFT_SIZE.x,
              getY());
        }
      }
      this.translate(((previousRushRemaining + rushRemaining) * deltaTime) / 2000, 0);
    } else if (flying && !dead) {
      if (Math.random() > 0.9f && stateMachine.getCurrentKey() == State.FLYSTATE3) {
        addChild(new SparkleEffect(this, world, track));
      }
    } else if (this.getX() > this.track.getCameraX() - track.getScrollOffset() + LayoutConstants.SCREEN_LEFT_SIZE.x + 1
        && !dead) {
      // Ahead of home by more than float rounding (1 unit): the scroll doubles to catch up.
      world.scrollMultiplier = 2.0f;
    } else {
      // At or behind home, the scroll goes back to normal and the runner is pinned to home x.
      if (!dead) {
        world.scrollMultiplier = 1.0f;
        setPosition(track.getCameraX() - track.getScrollOffset() + LayoutConstants.SCREEN_LEFT_SIZE.x, this.getY());
      }
    }
    if ((stateMachine.getCurrentKey() == State.RUN
        || stateMachine.getCurrentKey() == State.RUNAFTERGOFLOOR)
        && stateMachine.getCurrentCounter().getProgress() >= 0.3f) {
      if (!trail.isShown()) {
        trail.setShown(true);
        trail.restart();
        trail.setPosition(getX() - LayoutConstants.BACKGROUND_OFFSET.x / 2 + 40,
            getY() - LayoutConstants.BACKGROUND_OFFSET.y / 2 + 10);
        this.track.addChild(trail);
      }
    }
    // Applied after all vertical movement, so the counter's y wins over gravity and the camera
    // limits.
    if (!heightCounter.isFinished()) {
      setPosition(this.getX(), heightCounter.getFloatValue());
    }
    int count = 0;
    for (Object o : track.player.buffIcons) {
      BuffTimerIcon sprite = (BuffTimerIcon) o;
      sprite.setPosition(60, 50 + count * 8);
      ++count;
    }
    super.onUpdate(delta);
  }

  @Override
  public void onDraw(GL10 gl) {
    this.bindTexture(gl, stateMachine.getCurrentCounter().getIntValue());
    super.onDraw(gl);
  }

  public void setFrozen(boolean frozen) {
    this.frozen = frozen;
  }

  @Override
  public boolean onTouch(MotionEvent event) {
    if (!flying && !dead && stateMachine.getCurrentKey() != State.APPEAR
        && stateMachine.getCurrentKey() != State.APPEAR1) {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_2_DOWN:
        case MotionEvent.ACTION_POINTER_3_DOWN:
          // The work is posted as a task, not done here: the jump half chosen by controlMode posts
          // JumpAction, any other down posts RushStartAction.
          if ((event.getX(event.getActionIndex()) > LayoutConstants.SCREEN_SIZE.x / 2 && controlMode == 0)
              || (event.getX(event.getActionIndex()) < LayoutConstants.SCREEN_SIZE.x / 2 && controlMode == 1)
              && !dashing) {
            world.postTask(new JumpAction(this));
          } else {
            world.postTask(new RushStartAction(this));
          }
          break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_POINTER_2_UP:
        case MotionEvent.ACTION_POINTER_3_UP:
          if ((event.getX(event.getActionIndex()) > LayoutConstants.SCREEN_SIZE.x / 2 && controlMode == 0)
              || (event.getX(event.getActionIndex()) < LayoutConstants.SCREEN_SIZE.x / 2 && controlMode == 1)
              && !dashing) {
            world.postTask(new TouchUpAction(this));
          }
          break;
        default:

          break;

      }
    }
    return false;
  }

  public boolean isDashing() {
    return dashing;
  }

  public boolean isFrozen() {
    return frozen;
  }

  /**
   * Must be paired with resumeSpeed; a second call first would save 0 and lose the stored speed.
   */
  public void pauseSpeed() {
    savedSpeed = world.baseSpeed;
    world.baseSpeed = 0;
  }

  public void resumeSpeed() {
    world.baseSpeed = savedSpeed;
  }

  /**
   * Marks the rusher dead, as an obstacle hit does. The caller has already set world.finished, so
   * the death handling in onUpdate is skipped and the caller posts tumbleAction itself.
   */
  public void die() {
    dead = true;
  }

  /**
   * Does nothing in any FLYSTATE. Otherwise RUSH1 keeps its state, an animation that reached frame
   * 7 rolls, other non-appear states get on the floor, and appear states only play the land sound;
   * each such landing adds an effect and clears vertical speed, jumpStage, jumpActive and hopping.
   */
  public void land() {
    if (stateMachine.getCurrentKey() == State.FLYSTATE1
        || stateMachine.getCurrentKey() == State.FLYSTATE2
        || stateMachine.getCurrentKey() == State.FLYSTATE3

    ) {

    } else {
      if (stateMachine.getCurrentKey() != State.RUSH1
          && stateMachine.getCurrentCounter().reachedFrame(7) && stateMachine.getCurrentKey() != State.APPEAR
          && stateMachine.getCurrentKey() != State.APPEAR1) {
        stateMachine.setCurrentKey(State.ROLLONFLOOR);

        world.getSoundManager().playSound(R.raw.dashroll);
      } else if (stateMachine.getCurrentKey() != State.RUSH1 && stateMachine.getCurrentKey() != State.APPEAR
          && stateMachine.getCurrentKey() != State.APPEAR1) {
        stateMachine.setCurrentKey(State.GETONFLOOR);

        world.getSoundManager().playSound(R.raw.dashland1);
      }

      if (stateMachine.getCurrentKey() == State.APPEAR || stateMachine.getCurrentKey() == State.APPEAR1) {
        world.getSoundManager().playSound(R.raw.dashland1);
      }

      EffectSprite effectSprite = new EffectSprite(this, world, track);
      effectSprite.setPosition(getX(), getY() - LayoutConstants.BACKGROUND_OFFSET.y / 2 + 10);

      track.addChild(effectSprite);
      jumpActive = false;
      verticalSpeed = 0;
      previousVerticalSpeed = 0;
      jumpStage = 0;

      hopping = false;
    }
  }

  public void resetJumps() {

    bounces = 0;
    world.removeObject(this);
  }

  /**
   * Ends any rush at once; the scroll multiplier drops only if it was 2.
   */
  public void endRush() {

    if (rushing) {
      rushing = false;
    }

    rushRemaining = 0;
    previousRushRemaining = rushRemaining;
    dashing = false;
    if (world.scrollMultiplier == 2.0f) {
      world.scrollMultiplier = 1.0f;
    }
  }

  /**
   * Acts only at jump stage 2: steps back to stage 1, clears hopping, and gives back one queued
   * rush and one bounce, neither going below 0. RushStartAction calls it as a rush begins.
   */
  public void endJumpSequence() {
    if (jumpStage == 2) {
      hopping = false;
      jumpStage = 1;
      if (rushCount > 0) {
        rushCount--;
      }
      if (bounces > 0) {
        bounces--;
      }
    }
  }

  /**
   * Called on touch release; unlike endJumpSequence it keeps jumpStage and hopping, and only drops
   * one bounce and one queued rush from stages above 1.
   */
  public void decayJumps() {
    if (jumpStage > 1) {
      if (bounces > 0) {
        bounces--;
      }
      if (rushCount > 0) {
        rushCount--;
      }
    }
  }
}
