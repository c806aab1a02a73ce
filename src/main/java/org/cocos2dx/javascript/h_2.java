package org.cocos2dx.javascript;

// A product the game is sent: the two strings of the store's offer.
public class h_2 {
    String a;
    String b;

    public h_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
