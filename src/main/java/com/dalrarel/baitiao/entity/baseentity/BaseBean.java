/*
 * Empty serializable base type whose subclasses inherit only the Serializable marker.
 */
package com.dalrarel.baitiao.entity.baseentity;

import java.io.Serializable;

public class BaseBean implements Serializable
{
}
