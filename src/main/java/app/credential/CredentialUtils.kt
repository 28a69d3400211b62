/*
 * Groups unrelated static helpers in a companion object under an abstract class whose three
 * abstract methods return raw lists that subclasses fill. The helpers are: accessors that forward
 * Long fields of z2.a_2, a prime-field elliptic-curve point test, an image-request error-result
 * builder, a save-setting resolver, a mapping from credential DOM error type strings to
 * exceptions, and a group of type-projection approximation helpers. In that group,
 * approximateProjection calls approximateBounds. approximateBounds recurses into nested argument
 * types and hands its rebuilt argument lists to replaceArguments to produce the final lower and
 * upper types. None of the helpers touch shared mutable state, so they can be called in any order.
 */
package app.credential

import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import androidx.credentials.internal.FrameworkClassParsingException
import coil3.request.NullRequestDataException
import java.math.BigInteger
import java.security.spec.ECFieldFp
import java.security.spec.ECParameterSpec
import app.serialization2.i_2
import ov.o_2
import py.c1_2
import py.h0_2
import py.s0_2
import py.u0_2
import py.v0_2
import py.w_2
import py.z0_2
import app.registry.h_2
import tw.w0_2
import u9.g_2
import app.payment.model.p_2
import app.payment.model.q_2
import app.payment.model.r_2
import zq.d5_2

abstract class CredentialUtils() {
   /**
    * Secondary constructor that discards its Int argument and delegates to the no-argument
    * constructor.
    */
   constructor(ignored: Int) : this()

   /**
    * The element type of the returned list is left to each implementation; callers get an
    * ArrayList<*> and must cast the elements themselves.
    */
   abstract fun collectEntries(source: i_2, request: sh.g_2, options: lh.g_2): ArrayList<*>

   abstract fun collectEntriesFor(source: i_2, query: sh.b_2): ArrayList<*>

   abstract fun collectOtherEntries(source: i_2, request: sh.g_2, options: lh.g_2): ArrayList<*>

   companion object {
      // Each constant accessor in this companion returns the same-named field of z2.a_2 unchanged;
      // @JvmStatic also exposes it as a static method to Java callers.
      @JvmStatic
      fun constantUpperD(): Long {
         return z2.a_2.D
      }

      @JvmStatic
      fun constantUpperC(): Long {
         return z2.a_2.C
      }

      @JvmStatic
      fun constantUpperA(): Long {
         return z2.a_2.A
      }

      @JvmStatic
      fun constantLowerQ(): Long {
         return z2.a_2.q
      }

      @JvmStatic
      fun constantLowerP(): Long {
         return z2.a_2.p
      }

      @JvmStatic
      fun constantLowerL(): Long {
         return z2.a_2.l
      }

      @JvmStatic
      fun constantLowerM(): Long {
         return z2.a_2.m
      }

      @JvmStatic
      fun constantLowerN(): Long {
         return z2.a_2.n
      }

      @JvmStatic
      fun constantLowerO(): Long {
         return z2.a_2.o
      }

      // Checks whether (x, y) satisfies y^2 = x^3 + ax + b (mod p) on the given prime-field curve.
      @JvmStatic
      fun isPointOnCurve(x: BigInteger, y: BigInteger, spec: ECParameterSpec): Boolean {
         val curve = spec.curve
         val a = curve.a
         val b = curve.b
         // The cast limits this check to prime-field curves; a spec over a binary field fails here
         // with ClassCastException instead of returning false.
         val p = (curve.field as ECFieldFp).p
         // Both sides are reduced mod p, so x and y are compared as residues and need not lie in
         // [0, p). Example: with a=2, b=3, p=97 and point (3, 6), the left side is 36 mod 97 = 36
         // and the right is 27+6+3 = 36, so this returns true.
         return y.pow(2).mod(p) == x.pow(3).add(a.multiply(x)).add(b).mod(p)
      }

      @JvmStatic
      fun replaceArguments(arguments: ArrayList<uy.d_2>, type: w_2): w_2 {
         type.t().size
         arguments.size
         // The output list is filled in the same order as arguments, and that order must match the
         // type's parameters for the rebuilt type to line up.
         val projections = ArrayList<h0_2>(o_2.r0(arguments, 10))
         for (argument in arguments) {
            // Each uy.d_2 holds the parameter in a, the in-type in b and the out-type in c, the
            // same layout approximateBounds builds.
            val outProjection = argument.c
            val inProjection = argument.b
            val parameter = argument.a
            qy.d_2.a.b(inProjection, outProjection)
            val projection: h0_2
            // A single projection of the in-type is kept when both types are equal or the
            // parameter is declared IN_VARIANCE; otherwise one side is chosen with a use-site
            // variance.
            if (inProjection != outProjection && parameter.j() != c1_2.IN_VARIANCE) {
               if (h_2.E(inProjection) && parameter.j() != c1_2.IN_VARIANCE) {
                  // If the parameter is already OUT_VARIANCE, the projection becomes INVARIANT so
                  // the variance is not stated twice.
                  projection = h0_2(outProjection, if (c1_2.OUT_VARIANCE == parameter.j()) c1_2.INVARIANT else c1_2.OUT_VARIANCE)
               } else if (h_2.x(outProjection) && outProjection.J()) {
                  // This branch is only reached when the parameter is not IN_VARIANCE, so the
                  // ternary always yields IN_VARIANCE here.
                  projection = h0_2(inProjection, if (c1_2.IN_VARIANCE == parameter.j()) c1_2.INVARIANT else c1_2.IN_VARIANCE)
               } else {
                  // Gives the same result as the first branch: when neither predicate picks a
                  // side, the out-type is used.
                  projection = h0_2(outProjection, if (c1_2.OUT_VARIANCE == parameter.j()) c1_2.INVARIANT else c1_2.OUT_VARIANCE)
               }
            } else {
               projection = h0_2(inProjection)
            }
            projections.add(projection)
         }
         // The result is built from the original type and the new projection list.
         return py.s_2.j(type, projections, null, 6)
      }

      @JvmStatic
      fun errorResult(request: g_2, throwable: Throwable): u9.c_2 {
         // The first non-null result in the fallback order wins; the returned result may still
         // hold null if every provider returns null.
         var image: e9.k_2?
         if (throwable is NullRequestDataException) {
            val fallbackFactory = request.p
            val defaults = request.v
            image = fallbackFactory.invoke(request) as e9.k_2?
            if (image == null) {
               image = defaults.j.invoke(request) as e9.k_2?
            }
            if (image == null) {
               image = request.o.invoke(request) as e9.k_2?
               if (image == null) {
                  image = defaults.i.invoke(request) as e9.k_2?
               }
            }
         } else {
            image = request.o.invoke(request) as e9.k_2?
            if (image == null) {
               image = request.v.i.invoke(request) as e9.k_2?
            }
         }
         // The original throwable is always attached, whichever provider produced the image.
         return u9.c_2(image, request, throwable)
      }

      @JvmStatic
      fun resolveSaveSetting(selection: wq.s_2, enabled: Boolean, customerRequestedSave: ps.g_2): d5_2 {
         // When enabled, p_2 falls back to LIMITED if its own value a is null, and q_2 without
         // reuse yields LIMITED.
         if (enabled) {
            // Any other subtype of wq.s_2 throws NoWhenBranchMatchedException rather than
            // returning a default.
            return when (selection) {
               is r_2 -> d5_2.UNSPECIFIED
               is p_2 -> selection.a ?: d5_2.LIMITED
               is q_2 -> if (customerRequestedSave == ps.g_2.RequestReuse) d5_2.ALWAYS else d5_2.LIMITED
               else -> throw NoWhenBranchMatchedException()
            }
         }
         // When disabled, everything is UNSPECIFIED except q_2 with RequestReuse, which yields
         // ALWAYS in both modes.
         return when (selection) {
            is r_2 -> d5_2.UNSPECIFIED
            is p_2 -> d5_2.UNSPECIFIED
            is q_2 -> if (customerRequestedSave == ps.g_2.RequestReuse) d5_2.ALWAYS else d5_2.UNSPECIFIED
            else -> throw NoWhenBranchMatchedException()
         }
      }

      // Returns the lower and upper approximations of a type that may contain captured types.
      @JvmStatic
      fun approximateBounds(type: w_2): uy.a_2 {
         // This case splits the type into two parts and approximates each recursively. The lower
         // result combines the lower approximations of both parts and the upper result combines
         // their upper ones, and x8.d_2.N takes the original type as a second argument.
         if (py.s_2.e(type)) {
            val lowerBounds = approximateBounds(py.s_2.f(type))
            val upperBounds = approximateBounds(py.s_2.q(type))
            val lower = x8.d_2.N(py.s_2.c(py.s_2.f(lowerBounds.a as w_2), py.s_2.q(upperBounds.a as w_2)), type)
            val upper = x8.d_2.N(py.s_2.c(py.s_2.f(lowerBounds.b as w_2), py.s_2.q(upperBounds.b as w_2)), type)
            return uy.a_2(lower, upper)
         }
         val constructor = type.x()
         // Captured constructors are resolved from their stored projection alone, with no
         // recursion into the projected type.
         if (type.x() is cy.b_2) {
            val projection = (constructor as cy.b_2).projection
            val projectedType = projection.b()
            // The projected type takes on the J() flag of the captured type, so its nullability is
            // carried into whichever bound it becomes.
            val nullableType = z0_2.h(projectedType, type.J())
            val ordinal = projection.a().ordinal
            // Projection kind ordinal 1 makes the projected type the lower bound. Ordinal 2 makes
            // it the upper bound. Any other kind fails fast with AssertionError.
            if (ordinal != 1) {
               if (ordinal != 2) {
                  throw AssertionError("Only nontrivial projections should have been captured, not: " + projection)
               }
               // The lower bound comes from sw.b_2.k(type).n() and also takes on the J() flag,
               // while the ordinal-1 upper bound at o() below does not.
               val lowerType = z0_2.h(sw.b_2.k(type).n(), type.J())
               return uy.a_2(lowerType, nullableType)
            }
            val upperType = sw.b_2.k(type).o()
            return uy.a_2(nullableType, upperType)
         }
         // Only types whose argument count is non-zero and equals the constructor's parameter
         // count are rewritten. A type without arguments, or with a mismatched count, falls
         // through and returns (type, type).
         if (!type.t().isEmpty() && type.t().size == constructor.parameters.size) {
            val lowerArguments = ArrayList<uy.d_2>()
            val upperArguments = ArrayList<uy.d_2>()
            val arguments = type.t()
            val parameters = constructor.parameters
            // Arguments and parameters are zipped pairwise, so the i-th argument is always matched
            // with the i-th parameter.
            for (pair in ov.s_2.I1(arguments, parameters) as ArrayList<nv.k_2>) {
               val argument = pair.a as s0_2
               val parameter = pair.b as w0_2
               val variance = parameter.j()
               py.w0_2.b
               // When c() is true the argument is treated as OUT_VARIANCE; otherwise its variance
               // is the parameter's declared variance combined with the argument's own projection
               // kind.
               val ordinal = (if (argument.c()) c1_2.OUT_VARIANCE else py.w0_2.b(variance, argument.a())).ordinal
               // Ordinal 0 uses the argument type as both in-type and out-type. Ordinal 1 keeps it
               // as the in-type and takes the out-type from the parameter's o() bound. Ordinal 2
               // takes the in-type from the parameter's n() bound and keeps the argument as the
               // out-type.
               val typeArgument = when (ordinal) {
                  0 -> uy.d_2(parameter, argument.b(), argument.b())
                  1 -> uy.d_2(parameter, argument.b(), fy.e_2.e(parameter).o())
                  2 -> uy.d_2(parameter, fy.e_2.e(parameter).n(), argument.b())
                  else -> throw NoWhenBranchMatchedException()
               }
               // Arguments with c() true are added unchanged to both lists without recursing.
               if (argument.c()) {
                  lowerArguments.add(typeArgument)
                  upperArguments.add(typeArgument)
                  continue
               }
               // Both sides of the argument are approximated recursively, so captured types nested
               // at any depth are resolved before the arguments are rebuilt.
               val inBounds = approximateBounds(typeArgument.b)
               val inLower = inBounds.a as w_2
               val inUpper = inBounds.b as w_2
               val outBounds = approximateBounds(typeArgument.c)
               val outLower = outBounds.a as w_2
               val outUpper = outBounds.b as w_2
               val typeParameter = typeArgument.a
               // If the in-type bounds are (L1, U1) and the out-type bounds are (L2, U2), the
               // lower argument gets the narrow range (U1, L2) and the upper argument gets the
               // wide range (L1, U2).
               val lowerArgument = uy.d_2(typeParameter, inUpper, outLower)
               val upperArgument = uy.d_2(typeParameter, inLower, outUpper)
               lowerArguments.add(lowerArgument)
               upperArguments.add(upperArgument)
            }
            // The lower bound collapses to Nothing when some argument's in-type is not a subtype of its out-type.
            val hasInvalidArgument = lowerArguments.any { !qy.d_2.a.b(it.b, it.c) }
            // Only the lower list is checked for invalid arguments; the upper type is always
            // rebuilt from its arguments.
            val lower: w_2 = if (hasInvalidArgument) sw.b_2.k(type).n() else replaceArguments(lowerArguments, type)
            val upper = replaceArguments(upperArguments, type)
            return uy.a_2(lower, upper)
         }
         return uy.a_2(type, type)
      }

      @JvmStatic
      fun approximateProjection(projection: s0_2?, toLower: Boolean): s0_2? {
         // A null projection passes straight through as null.
         if (projection == null) {
            return null
         }
         // Projections with c() true are returned unchanged, as are projections whose type fails
         // the z0_2.c check against uy.b_2.a.
         if (!projection.c()) {
            val projectedType = projection.b()
            if (z0_2.c(projectedType, uy.b_2.a, null)) {
               val kind = projection.a()
               // An OUT_VARIANCE projection always takes the upper bound and keeps its kind, even
               // when toLower is true.
               if (kind == c1_2.OUT_VARIANCE) {
                  val bounds = approximateBounds(projectedType)
                  return h0_2(bounds.b as w_2, kind)
               }
               if (toLower) {
                  val lower = approximateBounds(projectedType).a as w_2
                  return h0_2(lower, kind)
               }
               // A new uy.c_2 substitution is created on each call. When e() reports true, nothing
               // is substituted and the projection is returned unchanged further down.
               val substitution: u0_2 = uy.c_2()
               val substitutor = py.w0_2(substitution)
               if (!substitution.e()) {
                  try {
                     return substitutor.j(projection, null, 0)
                  } catch (e: v0_2) {
                     return null
                  }
               }
            }
         }
         return projection
      }

      @JvmStatic
      fun createCredentialFromType(type: String, errMsg: String?): CreateCredentialException {
         try {
            // The same dom instance is passed as the third argument to every t5.b_2.a call below.
            val dom = CreatePublicKeyCredentialDomException(s5.a_2(26), null)
            val exception: Exception
            // Type strings must match exactly and are case-sensitive. Each recognised suffix maps
            // to s5.a_2(n), with n running from 0 to 28 in the order listed; for example, the
            // NETWORK_ERROR string uses s5.a_2(12).
            if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR") {
               exception = t5.b_2.a(s5.a_2(0), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR") {
               exception = t5.b_2.a(s5.a_2(1), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR") {
               exception = t5.b_2.a(s5.a_2(2), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR") {
               exception = t5.b_2.a(s5.a_2(3), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR") {
               exception = t5.b_2.a(s5.a_2(4), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") {
               exception = t5.b_2.a(s5.a_2(5), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR") {
               exception = t5.b_2.a(s5.a_2(6), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
               exception = t5.b_2.a(s5.a_2(7), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") {
               exception = t5.b_2.a(s5.a_2(8), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR") {
               exception = t5.b_2.a(s5.a_2(9), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR") {
               exception = t5.b_2.a(s5.a_2(10), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR") {
               exception = t5.b_2.a(s5.a_2(11), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR") {
               exception = t5.b_2.a(s5.a_2(12), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR") {
               exception = t5.b_2.a(s5.a_2(13), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
               exception = t5.b_2.a(s5.a_2(14), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR") {
               exception = t5.b_2.a(s5.a_2(15), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR") {
               exception = t5.b_2.a(s5.a_2(16), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") {
               exception = t5.b_2.a(s5.a_2(17), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR") {
               exception = t5.b_2.a(s5.a_2(18), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR") {
               exception = t5.b_2.a(s5.a_2(19), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR") {
               exception = t5.b_2.a(s5.a_2(20), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR") {
               exception = t5.b_2.a(s5.a_2(21), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR") {
               exception = t5.b_2.a(s5.a_2(22), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR") {
               exception = t5.b_2.a(s5.a_2(23), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR") {
               exception = t5.b_2.a(s5.a_2(24), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") {
               exception = t5.b_2.a(s5.a_2(25), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR") {
               exception = t5.b_2.a(s5.a_2(26), errMsg, dom)
            } else if (type == "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR") {
               exception = t5.b_2.a(s5.a_2(27), errMsg, dom)
            } else {
               // Any unrecognised string, including the prefix on its own, throws here so that it
               // takes the same path as a parsing failure.
               if (type != "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR") {
                  throw FrameworkClassParsingException()
               }

               exception = t5.b_2.a(s5.a_2(28), errMsg, dom)
            }

            // Only FrameworkClassParsingException is caught, so a ClassCastException from this
            // cast would still propagate.
            return exception as CreateCredentialException
         } catch (e: FrameworkClassParsingException) {
            // The fallback keeps the caller's type and errMsg unchanged, so an unrecognised type
            // is still reported to the caller.
            return CreateCredentialCustomException(type, errMsg)
         }
      }

      // Like the accessors above, this and each accessor below forward one z2.a_2 field unchanged.
      @JvmStatic
      fun constantLowerI(): Long {
         return z2.a_2.i
      }

      @JvmStatic
      fun constantUpperB(): Long {
         return z2.a_2.B
      }

      @JvmStatic
      fun constantLowerS(): Long {
         return z2.a_2.s
      }

      @JvmStatic
      fun constantLowerJ(): Long {
         return z2.a_2.j
      }

      @JvmStatic
      fun constantLowerZ(): Long {
         return z2.a_2.z
      }

      @JvmStatic
      fun constantLowerY(): Long {
         return z2.a_2.y
      }

      @JvmStatic
      fun constantLowerT(): Long {
         return z2.a_2.t
      }

      @JvmStatic
      fun constantLowerH(): Long {
         return z2.a_2.h
      }

      @JvmStatic
      fun constantLowerE(): Long {
         return z2.a_2.e
      }

      @JvmStatic
      fun constantLowerF(): Long {
         return z2.a_2.f
      }

      @JvmStatic
      fun constantLowerG(): Long {
         return z2.a_2.g
      }

      @JvmStatic
      fun constantLowerD(): Long {
         return z2.a_2.d
      }

      @JvmStatic
      fun constantLowerR(): Long {
         return z2.a_2.r
      }

      @JvmStatic
      fun constantLowerK(): Long {
         return z2.a_2.k
      }

      @JvmStatic
      fun constantLowerX(): Long {
         return z2.a_2.x
      }

      @JvmStatic
      fun constantLowerW(): Long {
         return z2.a_2.w
      }

      @JvmStatic
      fun constantLowerV(): Long {
         return z2.a_2.v
      }

      // This is the last of the forwarding accessors, for field E.
      @JvmStatic
      fun constantUpperE(): Long {
         return z2.a_2.E
      }
   }
}
