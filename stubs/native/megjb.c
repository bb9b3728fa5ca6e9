/*
 * Stand-in for libmegjb, the billing SDK's native library, which can't be had here.
 * GameApplication and CmgameApplication load it at start; the Java stand-in of the SDK needs
 * nothing from it, so it is empty.
 */
