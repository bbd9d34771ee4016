/*
 * Integer level codes from -1 to 4, shared as interface constants.
 */
package com.torneza.newlink;

public interface IAgentLevel {
    int UNKONW = -1;
    int A = 0;
    int C = 1;
    int D = 2;
    int M = 3;
    int S = 4;
}
