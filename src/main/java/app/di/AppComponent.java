package app.di;

import S0.K_2;

import app.navigation.NavigationComponent;

/**
 * Holds the four modules and 61 providers, numbered 0 to 60. The number in each field's name
 * equals the index passed when it is built.
 */
public final class AppComponent implements a8.c_2, a8.g_2, c8.a_2, AppInjector, NavigationComponent {

    public final U6.c_2 module;

    public final A2.j_2 networkModule;

    public final E5.j_2 dataModule;

    public final x6.e_2 appConfig;

    /**
     * Refers to this same instance.
     */
    public final AppComponent self = this;

    public final d8.c_2 providerOf1;
    public final d8.c_2 providerOf0;
    public final d8.c_2 providerOf2;
    public final d8.c_2 providerOf4;
    public final d8.c_2 providerOf3;
    public final d8.c_2 providerOf5;
    public final d8.c_2 providerOf6;
    public final d8.c_2 providerOf12;
    public final d8.c_2 providerOf11;
    public final d8.c_2 providerOf10;
    public final d8.c_2 providerOf9;
    public final d8.c_2 providerOf8;
    public final d8.c_2 providerOf13;
    public final d8.c_2 providerOf14;
    public final d8.c_2 providerOf15;
    public final d8.c_2 providerOf16;
    public final d8.c_2 providerOf7;
    public final d8.c_2 providerOf18;
    public final d8.c_2 providerOf17;
    public final d8.c_2 providerOf19;
    public final d8.c_2 providerOf20;
    public final d8.c_2 providerOf21;
    public final d8.c_2 providerOf23;
    public final d8.c_2 providerOf24;
    public final d8.c_2 providerOf25;
    public final d8.c_2 providerOf22;
    public final d8.c_2 providerOf27;
    public final d8.c_2 providerOf26;
    public final d8.c_2 providerOf29;
    public final d8.c_2 providerOf30;
    public final d8.c_2 providerOf28;
    public final d8.c_2 providerOf31;
    public final d8.c_2 providerOf33;
    public final d8.c_2 providerOf32;
    public final d8.c_2 providerOf34;
    public final d8.c_2 providerOf35;
    public final d8.c_2 providerOf36;
    public final d8.c_2 providerOf38;
    public final d8.c_2 providerOf37;
    public final d8.c_2 providerOf39;
    public final d8.c_2 providerOf40;
    public final d8.c_2 providerOf42;
    public final d8.c_2 providerOf41;
    public final d8.c_2 providerOf43;
    public final d8.c_2 providerOf44;
    public final d8.c_2 providerOf48;
    public final d8.c_2 providerOf47;
    public final d8.c_2 providerOf46;
    public final d8.c_2 providerOf49;
    public final d8.c_2 providerOf45;
    public final d8.c_2 providerOf50;
    public final d8.c_2 providerOf51;
    public final d8.c_2 providerOf53;
    public final d8.c_2 providerOf52;
    public final d8.c_2 providerOf54;
    public final d8.c_2 providerOf56;
    public final d8.c_2 providerOf55;
    public final d8.c_2 providerOf58;
    public final d8.c_2 providerOf59;
    public final d8.c_2 providerOf57;
    public final d8.c_2 providerOf60;

    /**
     * The modules are assigned first, so they are already set if a provider reads them through
     * this.
     */
    public AppComponent(x6.e_2 appConfig, A2.j_2 networkModule, E5.j_2 dataModule, U6.c_2 module) {
        this.module = module;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.appConfig = appConfig;
        // This is passed before the constructor finishes. A field assigned further down is still
        // null at this point, so keep the creation order unless no provider reads other fields
        // while it is being built.
        this.providerOf1 = K_2.i(this, 1);
        this.providerOf0 = K_2.i(this, 0);
        this.providerOf2 = K_2.i(this, 2);
        this.providerOf4 = K_2.i(this, 4);
        this.providerOf3 = K_2.i(this, 3);
        this.providerOf5 = K_2.i(this, 5);
        this.providerOf6 = K_2.i(this, 6);
        this.providerOf12 = K_2.i(this, 12);
        this.providerOf11 = K_2.i(this, 11);
        this.providerOf10 = K_2.i(this, 10);
        this.providerOf9 = K_2.i(this, 9);
        this.providerOf8 = K_2.i(this, 8);
        this.providerOf13 = K_2.i(this, 13);
        this.providerOf14 = K_2.i(this, 14);
        this.providerOf15 = K_2.i(this, 15);
        this.providerOf16 = K_2.i(this, 16);
        // Indices 7, 17, 22, 24 to 41, 45, 52, 55, 57 and 60 are built by wrapping a
        // ComponentProvider. All the other indices go through K_2.i. Keep each index on the form
        // it uses now.
        this.providerOf7 = d8.a_2.a(new ComponentProvider(this, 7));
        this.providerOf18 = K_2.i(this, 18);
        this.providerOf17 = d8.a_2.a(new ComponentProvider(this, 17));
        this.providerOf19 = K_2.i(this, 19);
        this.providerOf20 = K_2.i(this, 20);
        this.providerOf21 = K_2.i(this, 21);
        this.providerOf23 = K_2.i(this, 23);
        this.providerOf24 = d8.a_2.a(new ComponentProvider(this, 24));
        this.providerOf25 = d8.a_2.a(new ComponentProvider(this, 25));
        this.providerOf22 = d8.a_2.a(new ComponentProvider(this, 22));
        this.providerOf27 = d8.a_2.a(new ComponentProvider(this, 27));
        this.providerOf26 = d8.a_2.a(new ComponentProvider(this, 26));
        this.providerOf29 = d8.a_2.a(new ComponentProvider(this, 29));
        this.providerOf30 = d8.a_2.a(new ComponentProvider(this, 30));
        this.providerOf28 = d8.a_2.a(new ComponentProvider(this, 28));
        this.providerOf31 = d8.a_2.a(new ComponentProvider(this, 31));
        this.providerOf33 = d8.a_2.a(new ComponentProvider(this, 33));
        this.providerOf32 = d8.a_2.a(new ComponentProvider(this, 32));
        this.providerOf34 = d8.a_2.a(new ComponentProvider(this, 34));
        this.providerOf35 = d8.a_2.a(new ComponentProvider(this, 35));
        this.providerOf36 = d8.a_2.a(new ComponentProvider(this, 36));
        this.providerOf38 = d8.a_2.a(new ComponentProvider(this, 38));
        this.providerOf37 = d8.a_2.a(new ComponentProvider(this, 37));
        this.providerOf39 = d8.a_2.a(new ComponentProvider(this, 39));
        this.providerOf40 = d8.a_2.a(new ComponentProvider(this, 40));
        this.providerOf42 = K_2.i(this, 42);
        this.providerOf41 = d8.a_2.a(new ComponentProvider(this, 41));
        this.providerOf43 = K_2.i(this, 43);
        this.providerOf44 = K_2.i(this, 44);
        this.providerOf48 = K_2.i(this, 48);
        this.providerOf47 = K_2.i(this, 47);
        this.providerOf46 = K_2.i(this, 46);
        this.providerOf49 = K_2.i(this, 49);
        this.providerOf45 = d8.a_2.a(new ComponentProvider(this, 45));
        this.providerOf50 = K_2.i(this, 50);
        this.providerOf51 = K_2.i(this, 51);
        this.providerOf53 = K_2.i(this, 53);
        this.providerOf52 = d8.a_2.a(new ComponentProvider(this, 52));
        this.providerOf54 = K_2.i(this, 54);
        this.providerOf56 = K_2.i(this, 56);
        this.providerOf55 = d8.a_2.a(new ComponentProvider(this, 55));
        this.providerOf58 = K_2.i(this, 58);
        this.providerOf59 = K_2.i(this, 59);
        this.providerOf57 = d8.a_2.a(new ComponentProvider(this, 57));
        this.providerOf60 = d8.a_2.a(new ComponentProvider(this, 60));
    }

}
