/*
 * Runs the player's animation as one ElfCounter per State, starting in APPEAR. After each update
 * it checks the current state's counter and, once it has reached 1, moves to the follow-up state,
 * so short actions chain on their own: APPEAR, APPEAR1, RUNAFTERGOFLOOR, RUN, and RUSH1, RUSH2,
 * RUSH3, FALLING3, and FLYSTATE1, FLYSTATE2, FLYSTATE3. States with no rule stay until other code
 * sets a new key.
 */
package com.cylavo.ironRushers;

import talroVel.extend.count.ElfCounter;
import talroVel.extend.count.Interpolators;
import talroVel.extend.count.EnumCounters;

public class ManStateMachine extends EnumCounters {
	

    public ManStateMachine(
     
            ManType manType) {

        // The counters follow State's declaration order, 23 of each, so a new state needs its
        // counter at the matching position. Only FLYSTATE3 reloops with a linear interpolator, and
        // update has no rule leaving it.
        super(
                
                State.APPEAR,

                
                

                new ElfCounter(manType.appear, 500, Float.MAX_VALUE),
                new ElfCounter(manType.appear1, 1500, Float.MAX_VALUE),
                new ElfCounter(manType.run, 700, Float.MAX_VALUE),
                new ElfCounter(manType.jump1, 550, Float.MAX_VALUE),
                new ElfCounter(manType.jump2, 450, Float.MAX_VALUE),
                new ElfCounter(manType.getonfloor, 100, Float.MAX_VALUE),
                new ElfCounter(manType.fly, 300,Float.MAX_VALUE),
                new ElfCounter(manType.falling, 60, Float.MAX_VALUE),
                new ElfCounter(manType.runaftergofloor, 560, Float.MAX_VALUE),
                new ElfCounter(manType.rollonfloor, 450, Float.MAX_VALUE),              
                new ElfCounter(manType.fly2, 300,Float.MAX_VALUE),
                new ElfCounter(manType.fly3, 200,Float.MAX_VALUE),
                new ElfCounter(manType.falling2, 60, Float.MAX_VALUE),
                new ElfCounter(manType.rush1, 200, Float.MAX_VALUE),
                new ElfCounter(manType.rush2, 300, Float.MAX_VALUE),
                new ElfCounter(manType.rush3, 300, Float.MAX_VALUE),
                new ElfCounter(manType.falling3, 60, Float.MAX_VALUE),
                new ElfCounter(manType.flystate1, 1500,Float.MAX_VALUE),
                new ElfCounter(manType.flystate2, 250,Float.MAX_VALUE),
                new ElfCounter(manType.flystate3, 300,Float.MAX_VALUE,ElfCounter.Mode.RELOOP, Interpolators.linear),
                new ElfCounter(manType.flystate4, 300 ,Float.MAX_VALUE),
                new ElfCounter(manType.block1, 100 ,Float.MAX_VALUE),
                new ElfCounter(manType.block2, 100 ,Float.MAX_VALUE)




                );


    }

    @Override
    public ElfCounter getCurrentCounter() {
        return super.getCurrentCounter();
    }

    /**
     * Only one branch of the else-if chain runs per call, so an update makes at most one switch
     * even if the new state's counter is already reached. The checks come after super.update so
     * they see this frame's progress.
     */
    @Override
    public void update(float millis) {
        super.update(millis);

        // In APPEAR, once the counter reaches 1, the key becomes APPEAR1; later updates move it to
        // RUNAFTERGOFLOOR and then to RUN.
        if(getCurrentKey() == (State.APPEAR) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.APPEAR1);
        }

        else if(getCurrentKey() == (State.APPEAR1) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.RUNAFTERGOFLOOR);
        }
        
        else if(getCurrentKey() == (State.JUMP1) && getCurrentCounter().isReached(1)) {

            // JUMP1 ends in FALLING, while JUMP2 and FLY3 both end in FALLING2.
            setCurrentKey(State.FALLING);
        }
        
        else if(getCurrentKey() == (State.JUMP2) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.FALLING2);
        }

        else if(getCurrentKey() == (State.GETONFLOOR) && getCurrentCounter().isReached(1)) {

            // GETONFLOOR and ROLLONFLOOR both pass through RUNAFTERGOFLOOR before RUN.
            setCurrentKey(State.RUNAFTERGOFLOOR);
        }
        
        else if(getCurrentKey() == (State.RUNAFTERGOFLOOR) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.RUN);
        }

        else if(getCurrentKey() == (State.ROLLONFLOOR) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.RUNAFTERGOFLOOR);
        }

        else if(getCurrentKey() == (State.FLY) && getCurrentCounter().isReached(1)) {

            // FLY leads to FLY2, which has no rule out here.
            setCurrentKey(State.FLY2);
        }
        
        else if(getCurrentKey() == (State.FLY3) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.FALLING2);
        }

        else if(getCurrentKey() == (State.RUSH1) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.RUSH2);
        }
        
        else if(getCurrentKey() == (State.RUSH2) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.RUSH3);
        }

        else if(getCurrentKey() == (State.RUSH3) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.FALLING3);
        }
        
        else if(getCurrentKey() == (State.FLYSTATE1) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.FLYSTATE2);
        }
        
        else if(getCurrentKey() == (State.FLYSTATE2) && getCurrentCounter().isReached(1)) {

            setCurrentKey(State.FLYSTATE3);
        }
        
        else if(getCurrentKey() == (State.FLYSTATE4) && getCurrentCounter().isReached(1)) {

            // FLYSTATE4 and RUSH3 both end in FALLING3.
            setCurrentKey(State.FALLING3);
        }
        
        else if(getCurrentKey() == (State.BLOCK1) && getCurrentCounter().isReached(1)) {

            // BLOCK2 has no rule, so it stays until outside code changes the key.
            setCurrentKey(State.BLOCK2);
        }



    }

}
