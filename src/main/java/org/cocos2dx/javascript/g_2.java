package org.cocos2dx.javascript;

// A product the game asks for: a is the product id, b the product type.
public class g_2 {
    String a;
    String b;
}
