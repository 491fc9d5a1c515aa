// Stand-in for the Facebook SDK's share result.
package unnamed;

public class yr {
}
