/*
 * Holds a single Logger2 instance so it can be passed around.
 */
package unnamed

import bb.Logger2

class LoggerHolder(val logger: Logger2)
