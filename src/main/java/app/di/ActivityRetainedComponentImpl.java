/*
 * Builds, for one view model request, the set of view model providers and the shared helpers they
 * draw from. The constructor records the app component, the activity-level component and the saved
 * state handle, then creates 81 SwitchingViewModelProvider objects, each handed this component and
 * an index from 0 to 80. The static helpers take a component instance as a parameter, reach into
 * its app component's numbered providers, cast the result and mostly wrap it in a new use case or
 * holder. View model providers hold this component, and the helpers read only its appComponent.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.usecase.AddressValidationUseCase;
import app.usecase.ChildrenUseCase2;
import app.usecase.EventsQueryUseCase;
import app.usecase.EventsUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.SessionRoleUseCase;
import app.viewmodel.ViewModelHolder;
import app.categories.TagsRepository;
import app.event.ServiceBundle;
import app.consent.RemoteDataSource;
import app.children.consent.ApiHolder;
import app.preferences.SessionRepository;

import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

import viewmodel.ViewModelEntryPoint;

/**
 * The view model component: made for each view model request from the app component, the
 * activity's retained component and the request's saved state handle. Field n (c, d, ... E0) is the
 * provider of the view model that SwitchingViewModelProvider builds for case n; the static helpers
 * build the use cases and holders several view models share the form of.
 */
public final class ActivityRetainedComponentImpl implements GeneratedComponent, ViewModelEntryPoint {
    /**
     * Public so the static helpers below, which receive the component as a parameter, can read its
     * numbered providers.
     */
    public final AppComponent appComponent;
    public final ActivityComponent activityComponent;
    public final SavedStateHandle savedStateHandle;
    /**
     * Same object as this, held in a named final field.
     */
    public final ActivityRetainedComponentImpl self = this;

    /**
     * Index 0. The fields run in index order: c to z are 0 to 23, A to Z are 24 to 49, a0 to z0
     * are 50 to 75, and A0 to E0 are 76 to 80, so a0 is case 50 and E0 is case 80.
     */
    public final Provider c;
    public final Provider d;
    public final Provider e;
    public final Provider f;
    public final Provider g;
    public final Provider h;
    public final Provider i;
    public final Provider j;
    public final Provider k;
    public final Provider l;
    public final Provider m;
    public final Provider n;
    public final Provider o;
    public final Provider p;
    public final Provider q;
    public final Provider r;
    public final Provider s;
    public final Provider t;
    public final Provider u;
    public final Provider v;
    public final Provider w;
    public final Provider x;
    public final Provider y;
    public final Provider z;
    public final Provider A;
    public final Provider B;
    public final Provider C;
    public final Provider D;
    public final Provider E;
    public final Provider F;
    public final Provider G;
    public final Provider H;
    public final Provider I;
    public final Provider J;
    public final Provider K;
    public final Provider L;
    public final Provider M;
    public final Provider N;
    public final Provider O;
    public final Provider P;
    public final Provider Q;
    public final Provider R;
    public final Provider S;
    public final Provider T;
    public final Provider U;
    public final Provider V;
    public final Provider W;
    public final Provider X;
    public final Provider Y;
    public final Provider Z;
    public final Provider a0;
    public final Provider b0;
    public final Provider c0;
    public final Provider d0;
    public final Provider e0;
    public final Provider f0;
    public final Provider g0;
    public final Provider h0;
    public final Provider i0;
    public final Provider j0;
    public final Provider k0;
    public final Provider l0;
    public final Provider m0;
    public final Provider n0;
    public final Provider o0;
    public final Provider p0;
    public final Provider q0;
    public final Provider r0;
    public final Provider s0;
    public final Provider t0;
    public final Provider u0;
    public final Provider v0;
    public final Provider w0;
    public final Provider x0;
    public final Provider y0;
    public final Provider z0;
    public final Provider A0;
    public final Provider B0;
    public final Provider C0;
    public final Provider D0;
    /**
     * Last provider, index 80; a further view model needs a field after this one and index 81 in
     * the constructor.
     */
    public final Provider E0;

    /**
     * The component is handed out as this to every provider below before construction ends, so the
     * three parent references are assigned first; placed after the providers, they would still be
     * null for anything a provider read from the component at creation time. The provider fields
     * are filled in order, so none of them is set yet when c is made.
     */
    public ActivityRetainedComponentImpl(AppComponent appComponent, ActivityComponent activityComponent,
            SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.savedStateHandle = savedStateHandle;
        // The third argument picks the case; each field and its index must stay paired, since
        // swapping two indexes here swaps which view model each field yields.
        this.c = new SwitchingViewModelProvider(appComponent, this, 0);
        this.d = new SwitchingViewModelProvider(appComponent, this, 1);
        this.e = new SwitchingViewModelProvider(appComponent, this, 2);
        this.f = new SwitchingViewModelProvider(appComponent, this, 3);
        this.g = new SwitchingViewModelProvider(appComponent, this, 4);
        this.h = new SwitchingViewModelProvider(appComponent, this, 5);
        this.i = new SwitchingViewModelProvider(appComponent, this, 6);
        this.j = new SwitchingViewModelProvider(appComponent, this, 7);
        this.k = new SwitchingViewModelProvider(appComponent, this, 8);
        this.l = new SwitchingViewModelProvider(appComponent, this, 9);
        this.m = new SwitchingViewModelProvider(appComponent, this, 10);
        this.n = new SwitchingViewModelProvider(appComponent, this, 11);
        this.o = new SwitchingViewModelProvider(appComponent, this, 12);
        this.p = new SwitchingViewModelProvider(appComponent, this, 13);
        this.q = new SwitchingViewModelProvider(appComponent, this, 14);
        this.r = new SwitchingViewModelProvider(appComponent, this, 15);
        this.s = new SwitchingViewModelProvider(appComponent, this, 16);
        this.t = new SwitchingViewModelProvider(appComponent, this, 17);
        this.u = new SwitchingViewModelProvider(appComponent, this, 18);
        this.v = new SwitchingViewModelProvider(appComponent, this, 19);
        this.w = new SwitchingViewModelProvider(appComponent, this, 20);
        this.x = new SwitchingViewModelProvider(appComponent, this, 21);
        this.y = new SwitchingViewModelProvider(appComponent, this, 22);
        this.z = new SwitchingViewModelProvider(appComponent, this, 23);
        this.A = new SwitchingViewModelProvider(appComponent, this, 24);
        this.B = new SwitchingViewModelProvider(appComponent, this, 25);
        this.C = new SwitchingViewModelProvider(appComponent, this, 26);
        this.D = new SwitchingViewModelProvider(appComponent, this, 27);
        this.E = new SwitchingViewModelProvider(appComponent, this, 28);
        this.F = new SwitchingViewModelProvider(appComponent, this, 29);
        this.G = new SwitchingViewModelProvider(appComponent, this, 30);
        this.H = new SwitchingViewModelProvider(appComponent, this, 31);
        this.I = new SwitchingViewModelProvider(appComponent, this, 32);
        this.J = new SwitchingViewModelProvider(appComponent, this, 33);
        this.K = new SwitchingViewModelProvider(appComponent, this, 34);
        this.L = new SwitchingViewModelProvider(appComponent, this, 35);
        this.M = new SwitchingViewModelProvider(appComponent, this, 36);
        this.N = new SwitchingViewModelProvider(appComponent, this, 37);
        this.O = new SwitchingViewModelProvider(appComponent, this, 38);
        this.P = new SwitchingViewModelProvider(appComponent, this, 39);
        this.Q = new SwitchingViewModelProvider(appComponent, this, 40);
        this.R = new SwitchingViewModelProvider(appComponent, this, 41);
        this.S = new SwitchingViewModelProvider(appComponent, this, 42);
        this.T = new SwitchingViewModelProvider(appComponent, this, 43);
        this.U = new SwitchingViewModelProvider(appComponent, this, 44);
        this.V = new SwitchingViewModelProvider(appComponent, this, 45);
        this.W = new SwitchingViewModelProvider(appComponent, this, 46);
        this.X = new SwitchingViewModelProvider(appComponent, this, 47);
        this.Y = new SwitchingViewModelProvider(appComponent, this, 48);
        this.Z = new SwitchingViewModelProvider(appComponent, this, 49);
        // a0 takes index 50, the first of the suffixed names; the suffix does not change the rule
        // that position in this list equals the index.
        this.a0 = new SwitchingViewModelProvider(appComponent, this, 50);
        this.b0 = new SwitchingViewModelProvider(appComponent, this, 51);
        this.c0 = new SwitchingViewModelProvider(appComponent, this, 52);
        this.d0 = new SwitchingViewModelProvider(appComponent, this, 53);
        this.e0 = new SwitchingViewModelProvider(appComponent, this, 54);
        this.f0 = new SwitchingViewModelProvider(appComponent, this, 55);
        this.g0 = new SwitchingViewModelProvider(appComponent, this, 56);
        this.h0 = new SwitchingViewModelProvider(appComponent, this, 57);
        this.i0 = new SwitchingViewModelProvider(appComponent, this, 58);
        this.j0 = new SwitchingViewModelProvider(appComponent, this, 59);
        this.k0 = new SwitchingViewModelProvider(appComponent, this, 60);
        this.l0 = new SwitchingViewModelProvider(appComponent, this, 61);
        this.m0 = new SwitchingViewModelProvider(appComponent, this, 62);
        this.n0 = new SwitchingViewModelProvider(appComponent, this, 63);
        this.o0 = new SwitchingViewModelProvider(appComponent, this, 64);
        this.p0 = new SwitchingViewModelProvider(appComponent, this, 65);
        this.q0 = new SwitchingViewModelProvider(appComponent, this, 66);
        this.r0 = new SwitchingViewModelProvider(appComponent, this, 67);
        this.s0 = new SwitchingViewModelProvider(appComponent, this, 68);
        this.t0 = new SwitchingViewModelProvider(appComponent, this, 69);
        this.u0 = new SwitchingViewModelProvider(appComponent, this, 70);
        this.v0 = new SwitchingViewModelProvider(appComponent, this, 71);
        this.w0 = new SwitchingViewModelProvider(appComponent, this, 72);
        this.x0 = new SwitchingViewModelProvider(appComponent, this, 73);
        this.y0 = new SwitchingViewModelProvider(appComponent, this, 74);
        this.z0 = new SwitchingViewModelProvider(appComponent, this, 75);
        this.A0 = new SwitchingViewModelProvider(appComponent, this, 76);
        this.B0 = new SwitchingViewModelProvider(appComponent, this, 77);
        this.C0 = new SwitchingViewModelProvider(appComponent, this, 78);
        this.D0 = new SwitchingViewModelProvider(appComponent, this, 79);
        // E0 gets 80, the last index, making 81 providers in all.
        this.E0 = new SwitchingViewModelProvider(appComponent, this, 80);
    }

    /**
     * Builds a new SessionRoleUseCase on each call from the SessionRepository that providerOf6
     * yields; the cast fixes the type the constructor needs, and it would throw ClassCastException
     * when the helper runs if that provider yielded anything else.
     */
    public static SessionRoleUseCase sessionRoleUseCase(ActivityRetainedComponentImpl impl) {
        return new SessionRoleUseCase((SessionRepository) impl.appComponent.providerOf6.get());
    }

    /**
     * Gives a new ProfileUseCase over the RemoteDataSource from providerOf22; each call yields a
     * separate use case, and whatever providerOf22 returns is what they share.
     */
    public static ProfileUseCase profileUseCase(ActivityRetainedComponentImpl impl) {
        return new ProfileUseCase((RemoteDataSource) impl.appComponent.providerOf22.get());
    }

    /**
     * Builds the same thing profileUseCase builds, from the same providerOf22, under a second
     * name; changing how only one of them is made would make the two differ for the view models
     * using them.
     */
    public static ProfileUseCase userProfileUseCase(ActivityRetainedComponentImpl impl) {
        return new ProfileUseCase((RemoteDataSource) impl.appComponent.providerOf22.get());
    }

    /**
     * The ServiceBundle from providerOf7 feeds four helpers here: this one, eventsQueryUseCase,
     * viewModelHolder and addressValidationUseCase. This use case also receives 0 as its second
     * argument, the same value eventsQueryUseCase passes.
     */
    public static EventsUseCase eventsUseCase(ActivityRetainedComponentImpl impl) {
        return new EventsUseCase((ServiceBundle) impl.appComponent.providerOf7.get(), 0);
    }

    /**
     * Same inputs as eventsUseCase, the bundle from providerOf7 and 0, given to the query use
     * case.
     */
    public static EventsQueryUseCase eventsQueryUseCase(ActivityRetainedComponentImpl impl) {
        return new EventsQueryUseCase((ServiceBundle) impl.appComponent.providerOf7.get(), 0);
    }

    /**
     * Unlike the other helpers, it wraps nothing: it returns providerOf17's object as it is, so
     * whether callers share one instance depends on that provider.
     */
    public static TagsRepository categoryRepository(ActivityRetainedComponentImpl impl) {
        return (TagsRepository) impl.appComponent.providerOf17.get();
    }

    /**
     * Wraps the same providerOf7 bundle in a new ViewModelHolder on every call.
     */
    public static ViewModelHolder viewModelHolder(ActivityRetainedComponentImpl impl) {
        return new ViewModelHolder((ServiceBundle) impl.appComponent.providerOf7.get());
    }

    /**
     * The ApiHolder from providerOf60 carries the parent-children API, the student API and the
     * session repository, so this use case reaches all three through one argument.
     */
    public static ChildrenUseCase2 childrenUseCase2(ActivityRetainedComponentImpl impl) {
        return new ChildrenUseCase2((ApiHolder) impl.appComponent.providerOf60.get());
    }

    /**
     * A new validation use case per call, over the providerOf7 bundle shared with the events
     * helpers.
     */
    public static AddressValidationUseCase addressValidationUseCase(ActivityRetainedComponentImpl impl) {
        return new AddressValidationUseCase((ServiceBundle) impl.appComponent.providerOf7.get());
    }
}
