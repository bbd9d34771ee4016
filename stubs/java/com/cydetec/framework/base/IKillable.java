/*
 * Stand-in for the host framework's kill-veto interface (host program, not rebuilt here).
 */
package com.cydetec.framework.base;

public interface IKillable {
    /** False while the object needs the process alive. */
    boolean isKillable();
}
