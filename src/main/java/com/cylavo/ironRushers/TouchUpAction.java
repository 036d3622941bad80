/*
 * Runs on a jump-side release: decays the jump counters, drops FLY or FLY2 to FLY3 and clears
 * touchHeld so queued rushes stop turning into flight.
 */
package com.cylavo.ironRushers;

class TouchUpAction implements Runnable {
    final Rusher owner;

    TouchUpAction(Rusher owner) {
      this.owner = owner;
    }

    @Override
    public void run() {
      owner.decayJumps();
      if (owner.stateMachine.getCurrentKey() == State.FLY2 || owner.stateMachine.getCurrentKey() == State.FLY) {
        owner.stateMachine.setCurrentKey(State.FLY3);
      }
      System.err.println("up up up touch!");
      owner.touchHeld = false;
    }
  }
