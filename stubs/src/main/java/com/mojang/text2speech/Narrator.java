// Stand-in for text2speech's Narrator (com.mojang:text2speech), written for this mod's stand-in host.
package com.mojang.text2speech;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Only its logger is used. */
public interface Narrator {
    Logger LOGGER = LoggerFactory.getLogger("Narrator");
}
