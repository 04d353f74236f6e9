/*
 * Carries one nullable Boolean, bl, as an event object.
 */
package com.synefen.smarthome.bean.event

class IsHavMessageEvent(var bl:Boolean?)
