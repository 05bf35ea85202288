// Stand-in for the Brightcove player SDK, which no registry serves here:
// the player's event bus; the stand-in has no events, a video view just hands its emitter to a Catalog.
package com.brightcove.player.event;

public class EventEmitter {
}
