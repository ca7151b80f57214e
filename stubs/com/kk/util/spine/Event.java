// Stand-in for the com.kk engine's spine runtime (no renderer): an event keyed in an animation; the placeholders have none.
package com.kk.util.spine;

public class Event {
}
