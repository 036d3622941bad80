/*
 * Advances the owner's jump sequence on a jump-side touch, run as a task that the runner's touch
 * handler posts. While phase is 0 the touch only resumes the world and moves phase on. After that,
 * jumpStage picks the step: 0 on the ground starts the first jump, 0 in the air or 1 starts the
 * second, and 2 only queues another rush.
 */
package com.cylavo.ironRushers;

class JumpAction implements Runnable {

    final Rusher owner;

    JumpAction(Rusher owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      if (owner.phase == 0) {
        owner.world.resume();
        owner.phase++;
      } else if (owner.phase != 0 && owner.jumpStage == 0 && owner.onGround) {
        owner.jumpStage = 1;
        // First jump speed is jumpSpeed times jumpSpeedMultiplier.
        owner.verticalSpeed = owner.world.jumpSpeed * owner.world.jumpSpeedMultiplier;
        owner.stateMachine.setCurrentKey(State.JUMP1);
        owner.jumpActive = true;
        if (owner.jumpBuffs > 0) {
          owner.world.getSoundManager().playSound(R.raw.dashjumphigher);
        } else {
          owner.world.getSoundManager().playSound(R.raw.dashjump);
        }
        System.err.println("Jump 1!!");
        System.err.println("state jump1");

      } else if (owner.phase != 0 && owner.jumpStage == 0 && !owner.onGround) {
        owner.jumpStage = 2;
        // secondJumpPending makes the runner's next airborne update add the spark effect and post
        // the delayed second-jump task.
        owner.secondJumpPending = true;
        owner.jumpActive = true;
        owner.world.getSoundManager().playSound(R.raw.dashsecondjump);
        owner.stateMachine.setCurrentKey(State.JUMP2);
        System.err.println("Jump 2!!");
        System.err.println("state  jump2");
        // The second jump starts at four fifths of the first: with jumpSpeed 500 and multiplier 1,
        // that is 400.
        owner.verticalSpeed = (owner.world.jumpSpeed * owner.world.jumpSpeedMultiplier) * 4.0f / 5.0f;
        if (owner.stamina > 0) {
          // A rush is queued only while stamina remains; update turns it into flight.
          owner.rushCount++;
        }


      } else if (owner.phase != 0 && owner.jumpStage == 1) {
        owner.jumpStage = 2;
        owner.secondJumpPending = true;
        owner.jumpActive = true;
        owner.stateMachine.setCurrentKey(State.JUMP2);
        owner.world.getSoundManager().playSound(R.raw.dashsecondjump);
        System.err.println("Jump 2!!");
        owner.verticalSpeed = (owner.world.jumpSpeed * owner.world.jumpSpeedMultiplier) * 4.0f / 5.0f;
        System.err.println("in touch checkJump:" + owner.jumpStage);
        System.err.println("state  jump2");
        if (owner.stamina > 0) {
          owner.rushCount++;
        }
      } else if (owner.jumpStage == 2 && owner.stamina > 0) {
        owner.rushCount++;
      }
      // Set on every call; the runner turns a queued rush into flight only while touchHeld is
      // true, and TouchUpAction clears it.
      owner.touchHeld = true;
    }
  }
