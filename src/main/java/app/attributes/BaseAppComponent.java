package app.attributes;

import app.auth.GenericThankYouFragmentInjector;
import app.inject.ComponentInjector;

/**
 * Abstract and empty; it only gathers injector interfaces, including
 * GenericThankYouFragmentInjector and ComponentInjector. A concrete component must implement every
 * method of every listed interface. Adding or removing an interface here changes which injection
 * methods the component must provide.
 */
public abstract class BaseAppComponent implements
        g3.c,
        k3.a.b,
        m3.a,
        GenericThankYouFragmentInjector, t5.c, u5.f, v5.d, v5.f, v5.l_2, v5.r_2, v5.y_2, v5.a0_2,
        v5.c0_2, v5.p0_2, ComponentInjector, y5.k_2, z5.b, z5.e_2, z5.s_2, a6.p0_2, a6.c2_2, a6.e2_2,
        b6.b, c6.c, c6.f, c6.l_2, d6.g, f6.b0_2, g6.b, h6.d, h6.f, j6.c, j6.g, j6.m_2, l6.b, l6.f,
        m6.d, n6.g, o6.f, o6.i_2, q6.l_2, r6.d, s6.d, s6.i_2, t6.h_2, t6.j_2, t6.k_2, u6.d, v6.f,
        w6.i_2, w6.t_2, x6.n_2, x6.t_2, x6.w_2, x6.z_2, x6.c0_2, x6.g0_2, x6.m0_2, x6.s0_2,
        y6.i_2, y6.l_2, y6.o_2, y6.s_2, y6.w_2, y6.b0_2, a7.d, a7.s_2, a7.v_2, a7.x_2, a7.b0_2,
        a7.h0_2, a7.m0_2, a7.z0_2, a7.d1_2, a7.h1_2, b7.i_2, b7.p_2, d7.g, e7.e_2, f7.f, g7.d,
        g7.m_2, g7.o_2, g7.s_2, g7.v_2, g7.y_2, g7.c0_2, g7.g0_2, g7.f1_2, g7.i1_2, h7.c, i7.s_2,
        j7.f, k7.d, k7.h_2, k7.k_2, l7.b, m7.g, n7.i_2, n7.u_2, n7.x_2, n7.a0_2, o7.e_2, p7.f,
        p7.o_2, q7.l_2, t7.d, u7.b, v7.b, w7.d, x7.a, y7.q_2, y7.d0_2, z7.a, z7.c, z7.d, z7.j_2,
        a8.e_2, b8.e_2, c8.i_2, c8.w_2, c8.d0_2, c8.j0_2, d8.b, d8.f, d8.o_2, d8.s_2, d8.w_2,
        d8.e0_2, e8.c, f8.d, f8.f, g8.i_2, h8.g, i8.d, j8.k_2, k8.l_2, l8.e_2, l8.w_2, l8.c0_2 {
}
