package com.radaee.reader;

/** Stand-in for the Radaee PDF SDK's annotation tool types (com.radaee.reader); only the pen is used. */
public enum DrawType {
    DRAW
}
