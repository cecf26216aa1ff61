/*
 * Times steps in wall-clock milliseconds and logs each one through ZeusLogger. Construction sets
 * startTime and lapStart together and logs a start line. Each lap measures from lapStart and then
 * resets it, while total and elapsed always count from creation.
 */
package com.ixveno;

import com.bytedance.pangle.log.ZeusLogger;
import com.util.meta.Version;

@Version({0, 1, 1809, 34})
public class Stopwatch {
    public String label;
    public String name;
    public long startTime;
    public long lapStart;
    public String tag;

    private Stopwatch(String tag, String name, String label) {
      this.tag = tag;
      this.name = name;
      this.label = label;
      this.startTime = lapStart = System.currentTimeMillis();
      ZeusLogger.i(this.tag, this.name + " watcher[" + label + "]-start");
    }
  
    public static Stopwatch create(String tag, String name, String label) {
      return new Stopwatch(tag, name, label);
    }
  
    // Logs the time since lapStart and since startTime; returns the total.
    public long lap(String step) {
      long cost = System.currentTimeMillis() - lapStart;
      long total = System.currentTimeMillis() - startTime;
      ZeusLogger.i(tag, name + " watcher[" + label + "]-" + step + " cost=" + cost + ", total=" + total);
      // Reset after the log call, so the time spent logging falls into the next lap's cost.
      lapStart = System.currentTimeMillis();
      return total;
    }
  
    public long elapsed() {
      return System.currentTimeMillis() - startTime;
    }
}
