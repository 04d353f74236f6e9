/*
 * Declares an empty public class with no fields or methods.
 */
package com.synefen.smarthome.module.worker.workprocess;

public class CommonPopWindow {
}
