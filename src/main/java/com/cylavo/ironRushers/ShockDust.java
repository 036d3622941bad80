/*
 * Dust particle owned by an ObstacleSprite: it drifts along a random direction, steps through its
 * frame list and fades out, all driven by counters handed to the sprite base class.
 */
package com.cylavo.ironRushers;

import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.Scene;
import talroVel.extend.CartoonSprite;
import talroVel.extend.count.AcceleratedCounter;
import talroVel.extend.count.CounterSequence;
import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.FullCounter;

class ShockDust extends CartoonSprite {

    final ObstacleSprite owner;

    private int[] sizeFrames = new int[] {151, 205, 180, 186, 211};

    private ElfCounter sizeCounter = new ElfCounter(sizeFrames, 500.0f, 1000.0f);
    private AcceleratedCounter motion;
    /**
     * Run one after the other through counterGroup: alpha goes from 0.7 to 0.5, then fadeCounter
     * takes it from 0.5 to 0.
     */
    private ElfCounter alphaCounter = new ElfCounter(0.7f, 0.5f, 700.0f, 700.0f);
    private ElfCounter fadeCounter = new ElfCounter(0.5f, 0.0f, 300.0f, 300.0f);
    private CounterSequence counterGroup =
      new CounterSequence(new FullCounter[] {alphaCounter, fadeCounter});

    public ShockDust(ObstacleSprite obstacle, Scene s, Frame f) {
      super(s, f, ElfType.MEDIUM_SHOT);
      owner = obstacle;
      // Both vector pairs share one random angle over a full turn, sin on the first component and
      // cos on the second, so each particle leaves in its own direction.
      double angle = Math.random() * Math.PI * 2;
      motion =
        new AcceleratedCounter((float)(Math.sin(angle) * 10) , (float)(Math.cos(angle) * 10) ,
            (float)(Math.sin(angle) * 160), (float)(Math.cos(angle) * 160),
            -100, 0, 1400);
      setMotionCounter(motion);
      this.setFrameCounter(sizeCounter);
      this.setAlphaCounter(counterGroup);
    }
  }
