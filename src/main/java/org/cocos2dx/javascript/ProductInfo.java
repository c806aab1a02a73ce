package org.cocos2dx.javascript;

// A product the game asks for: a is the product id, b the product type (the keys of the game's JSON).
public class ProductInfo {
    String a;
    String b;
}
