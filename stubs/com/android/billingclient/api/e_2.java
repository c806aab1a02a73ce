// Stand-in for the store's billing client: nothing is paid. The store's products come from catalog.tsv beside it,
// a purchase flow answers "user cancelled" unless a test has called pay(true), and callbacks come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.stream.Collectors;

public class e_2 {
    public interface ProductDetailsListener {
        void a(i result, List<l> productDetails);
    }

    public interface PurchasesListener {
        void a(i result, List<Purchase> purchases);
    }

    public interface AcknowledgeListener {
        void a(i result);
    }

    private static final List<e_2> connected = new ArrayList<>();
    private static boolean pays;
    private final o purchasesListener;
    private final List<Purchase> owned = new ArrayList<>();
    private g_2 connection;
    private boolean ready;

    private e_2(o purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // Only a test calls this: the purchase flows after it pay, or not.
    public static void pay(boolean paid) {
        pays = paid;
    }

    // Only a test calls this: the store service restarts, and every connected client is told it was disconnected.
    public static void dropConnections() {
        List<e_2> clients = new ArrayList<>(connected);
        connected.clear();
        for (e_2 client : clients) {
            client.ready = false;
            client.connection.b();
        }
    }

    public static a e(Context context) {
        return new a();
    }

    public static class a {
        private o listener;

        public void c(o listener) {
            this.listener = listener;
        }

        // Pending purchases are allowed; the stand-in makes none.
        public void b() {
        }

        public e_2 a() {
            return new e_2(listener);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static i ok() {
        return new i(0, "");
    }

    public void h(g_2 listener) {
        post(() -> {
            connection = listener;
            ready = true;
            connected.add(this);
            listener.a(ok());
        });
    }

    public boolean c() {
        return ready;
    }

    public void f(p params, ProductDetailsListener listener) {
        List<l> found = new ArrayList<>();
        try (Scanner catalog = new Scanner(e_2.class.getResourceAsStream("catalog.tsv"), "UTF-8")) {
            while (catalog.hasNextLine()) {
                String[] row = catalog.nextLine().split("\t");
                for (p.b product : params.products) {
                    if (product.id.equals(row[0]) && product.type.equals(row[1])) {
                        found.add(new l(row[0], row[1], row[2], row[3]));
                    }
                }
            }
        }
        post(() -> listener.a(ok(), found));
    }

    public i d(Activity activity, h_2 params) {
        if (!pays) {
            post(() -> purchasesListener.a(new i(1, "User canceled."), null));
            return ok();
        }
        Purchase purchase = new Purchase(params.products.get(0).details, UUID.randomUUID().toString());
        owned.add(purchase);
        post(() -> purchasesListener.a(ok(), Collections.singletonList(purchase)));
        return ok();
    }

    private Purchase owned(String token) {
        return owned.stream().filter(purchase -> purchase.d().equals(token)).findFirst().orElse(null);
    }

    private static i found(Purchase purchase) {
        return purchase != null ? ok() : new i(8, "Item not owned.");
    }

    public void b(j params, k listener) {
        Purchase purchase = owned(params.token);
        owned.remove(purchase);
        post(() -> listener.a(found(purchase), params.token));
    }

    public void a(com.android.billingclient.api.a params, AcknowledgeListener listener) {
        Purchase purchase = owned(params.token);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        post(() -> listener.a(found(purchase)));
    }

    public void g(q params, PurchasesListener listener) {
        List<Purchase> purchases = owned.stream().filter(purchase -> purchase.type.equals(params.type))
                .collect(Collectors.toList());
        post(() -> listener.a(ok(), purchases));
    }
}
