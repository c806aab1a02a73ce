package org.cocos2dx.javascript;

// A product the game is sent: the two strings of the store's offer (a and b are the keys of the game's JSON).
public class MyProduct {
    String a;
    String b;

    public MyProduct(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
