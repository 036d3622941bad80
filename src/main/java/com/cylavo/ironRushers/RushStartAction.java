package com.cylavo.ironRushers;

class RushStartAction implements Runnable {
    final Rusher owner;

    RushStartAction(Rusher owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      // A rush needs no rush already running and at least JUMP_DELAY of stamina. It costs
      // ROLL_DELAY, taken off gradually through staminaCostPending.
      if (owner.rushing == false && owner.stamina >= LayoutConstants.JUMP_DELAY) {
        owner.staminaCostPending += LayoutConstants.ROLL_DELAY;
        owner.endJumpSequence();
        if (Math.random() > 0.5) {
          owner.world.getSoundManager().playSound(R.raw.rush1);
        } else {
          owner.world.getSoundManager().playSound(R.raw.rush2);
        }
        owner.world.getSoundManager().playSound(R.raw.fightingvoice);
        owner.stateMachine.setCurrentKey(State.RUSH1);
        // Rusher.update uses this up until it reaches 0.
        owner.rushRemaining = LayoutConstants.GROUND_Y;
        owner.rushing = true;
        owner.rushStartPoint.x = owner.getX();
        owner.rushStartPoint.y = owner.getY();

        owner.addChild(new ButtonBar(owner.world, owner.track));
      }
    }
  }
