/*
 * Counts ticks at 20 per second, either down from a start in seconds toward a callback, or upward
 * in stopwatch mode. Each unpaused tick() moves the count by one, and the count feeds a live
 * label.
 */
package dorberio.eyemod.util;

import io.github.cottonmc.cotton.gui.widget.WDynamicLabel;

public class Timer {
    
    String name = "Timer";
    boolean done = false;
    
    boolean stopwatch = false;

    int ticks = 0;
    int interval = 0;
    Runnable run, tick;
    public boolean pause;

    public Timer(String name, Runnable run, int seconds){
        this.name = name;
        this.run = run;
        // Stored in ticks, so 5 seconds becomes 100.
        ticks = seconds*20;
    }

    public Timer setTick(Runnable tick, int interval){
        this.tick = tick;
        this.interval = interval<=0 ? 1 : interval;
        return this;
    }

    public Timer isStopwatch(){
        this.stopwatch = true;
        return this;
    }

    public void tick(){
        if(pause) return;
        // A countdown fires run once fewer than 20 ticks remain. From 100, calls 1 to 81 bring
        // ticks down to 19, and call 82 runs it.
        if(ticks<20 && !stopwatch){
            run.run();
            done=true;
        }
        else{
            // The null check must come first: interval stays 0 without setTick, and the modulo
            // would divide by zero.
            if(tick!=null && ticks%interval==0) tick.run();
            ticks+=stopwatch ? 1 : -1;
        }
    }

    public boolean done(){return done;}

    public WDynamicLabel getLabel(){
        return new WDynamicLabel(
            ()->name+" - "+getTime()
        ).setColor(0xFFFFFFFF, 0xFF444444);
    }

    public String getTime(){
        // Integer division floors, so 1250 ticks gives 62 seconds, shown as "01:02".
        int total = ticks/20;
        int minutes = total / 60;
        int seconds = total % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }
}
