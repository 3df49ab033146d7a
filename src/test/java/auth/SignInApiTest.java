/*
 * Checks that every EmptyOptions instance equals the shared INSTANCE with the same hash code, and
 * that initialising SignInApi sets API to a SignInClientBuilder.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SignInApiTest {
    @Test
    public void emptyOptionsAreAllEqualWithOneHash() {
        EmptyOptions other = new EmptyOptions();
        // Equality is checked both ways, because a fresh instance must match the shared one and
        // the shared one must match it.
        assertTrue(EmptyOptions.INSTANCE.equals(other));
        assertTrue(other.equals(EmptyOptions.INSTANCE));
        assertEquals(EmptyOptions.INSTANCE.hashCode(), other.hashCode());
        // Null and an unrelated type must both compare unequal and must not throw.
        assertFalse(EmptyOptions.INSTANCE.equals(null));
        assertFalse(EmptyOptions.INSTANCE.equals(new Object()));
    }

    @Test
    public void signInApiLoadsWithTheSignInClientBuilder() throws Exception {
        // Passing true makes the class initialise now, so API is assigned by static initialisation
        // before it is read.
        Class.forName("auth.SignInApi", true, getClass().getClassLoader());
        assertTrue(SignInApi.API instanceof SignInClientBuilder);
    }
}
