/*
 * Declares an empty class in the homepager package that has no members.
 */
package com.synefen.smarthome.newmodule.homepager;

public class test {
}
