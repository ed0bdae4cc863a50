/*
 * Names which time offset is set: a UTC offset, a time zone, or neither.
 */
package app.proto.timeoffset;

public enum TimeOffsetCase {
    UTC_OFFSET,
    TIME_ZONE,
    TIMEOFFSET_NOT_SET;
}
