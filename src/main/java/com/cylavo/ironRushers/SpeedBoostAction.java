/*
 * Sets the world's run speeds once, posted by the Rusher constructor after a delay: velocity and
 * gravity come from layout constants, and for levels 1 to 3 baseSpeed is raised by a factor while
 * the RUN and RUNAFTERGOFLOOR durations are divided by that same factor, so both animations play
 * that much faster.
 */
package com.cylavo.ironRushers;

import talroVel.extend.count.ElfCounter;

class SpeedBoostAction implements Runnable {
    final Rusher owner;

    SpeedBoostAction(Rusher owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      // Velocity takes the unscaled base speed; only baseSpeed gets the level factor. Lower level
      // numbers run faster: 1 is x1.3, 2 is x1.2, 3 is x1.1, and any other level keeps the base.
      owner.world.baseSpeed = LayoutConstants.ICON_SIZE_D.x;
      owner.world.velocity = owner.world.baseSpeed;
      owner.world.gravity = LayoutConstants.WORLD_SIZE.x;
      if (owner.world.level == 3) {
        owner.world.baseSpeed = owner.world.baseSpeed * 1.1f;
        ElfCounter speedCounter = owner.stateMachine.getCounter(State.RUN);
        ElfCounter speedCounter2 = owner.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
        // Dividing a duration by 1.1 plays the loop 1.1 times as fast: 500 ms becomes about 455
        // ms.
        speedCounter.setDuration(speedCounter.getDuration() / 1.1f);
        speedCounter2.setDuration(speedCounter2.getDuration() / 1.1f);
      } else if (owner.world.level == 2) {
        owner.world.baseSpeed = owner.world.baseSpeed * 1.2f;
        ElfCounter speedCounter = owner.stateMachine.getCounter(State.RUN);
        ElfCounter speedCounter2 = owner.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
        speedCounter.setDuration(speedCounter.getDuration() / 1.2f);
        speedCounter2.setDuration(speedCounter2.getDuration() / 1.2f);
      } else if (owner.world.level == 1) {
        owner.world.baseSpeed = owner.world.baseSpeed * 1.3f;
        ElfCounter speedCounter = owner.stateMachine.getCounter(State.RUN);
        ElfCounter speedCounter2 = owner.stateMachine.getCounter(State.RUNAFTERGOFLOOR);
        speedCounter.setDuration(speedCounter.getDuration() / 1.3f);
        speedCounter2.setDuration(speedCounter2.getDuration() / 1.3f);
      }
    }
  }
