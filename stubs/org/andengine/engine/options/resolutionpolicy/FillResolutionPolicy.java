/* Stand-in for AndEngine (org.andengine), which no registry here serves: only what this game calls, no rendering. */
package org.andengine.engine.options.resolutionpolicy;

/** Stretches the camera over the whole view; the view scales its touches the same way. */
public class FillResolutionPolicy {
}
