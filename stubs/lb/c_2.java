// Stand-in for lb.c_2, a class R8 merged from several libraries' small classes. The roles the code
// creates: Play Billing's QueryProductDetailsParams.Builder (new c_2((j1.m_2) null); D(list) sets
// the products, kept in a), and holders built with one or two values (new c_2(value) /
// new c_2(value, role)), whose value is kept in b. The role number is not used.
package lb;

import java.util.List;

public final class c_2 {

    public Object a;
    public Object b;

    public c_2(j1.m_2 unused) {
    }

    public c_2(Object value) {
        this.b = value;
    }

    public c_2(Object value, int role) {
        this.b = value;
    }

    /** QueryProductDetailsParams.Builder.setProductList. */
    public final c_2 D(List productList) {
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.a = productList;
        return this;
    }
}
