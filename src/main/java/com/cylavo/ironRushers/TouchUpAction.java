package com.cylavo.ironRushers;

class TouchUpAction implements Runnable {
    final Rusher owner;

    TouchUpAction(Rusher owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      // Release ends a held flight: bounces and rushes decay, and FLY or FLY2 drop to FLY3.
      owner.decayJumps();
      if (owner.stateMachine.getState() == State.FLY2 || owner.stateMachine.getState() == State.FLY) {
        owner.stateMachine.setState(State.FLY3);
      }
      System.err.println("up up up touch!");
      owner.touchHeld = false;
    }
  }
