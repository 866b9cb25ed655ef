// Stand-in for AndroidX AppCompatActivity (shrunk name b.b.c.j).
package b.b.c;

public class j extends b.m.b.p {
}
