package dcq.invcore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's class: its id and its logger
 */
public class Inventory {
    public static final String MOD_ID = "invcore";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
