/*
 * Implements one Function1 whose body is picked by an integer kind, so a single class can stand in
 * for many small callbacks that each work on one captured object. Each call casts both the
 * argument and the captured object to the types its branch expects, runs that branch and returns
 * its result, or Unit for branches that only have side effects. The branches do not share state
 * with each other, only with the objects they capture. A mismatch between kind, captured object
 * and argument type fails with a ClassCastException.
 */
package app.callbacks

import annotations.LazyAnnotations
import builtins.BuiltIns
import builtins.BuiltinNames
import continuations.PendingContinuation
import deprecation.DeprecationFactory
import deprecation.DeprecationInfoList
import deprecation.EmptyDeprecationInfo
import descriptors.ClassDescriptor
import descriptors.JsonParser
import descriptors.PackageFragment
import descriptors.PackageFragments
import deserialization.ClassDeserializer
import deserialization.ClassKey
import deserialized.DeserializedClass
import deserialized.DeserializedMemberScope
import app.db.TaskDispatcher
import erasure.UpperBoundEraser
import graphics.TransformMatrix
import app.holder.ObjectHolder
import layout.ModelValue
import layout.Owners
import loader.ReflectAnnotationLoader
import lookup.LookupSource
import mapping.AnnotationMapper
import members.MemberAnnotations
import metadata.TypeTable
import modules.LazyTypeHolder
import modules.PackageView
import modules.RuntimeModule
import naming.FqName
import naming.Name
import naming.ReservedNames
import packages.DeserializedPackageFragment
import projection.ProjectionFactory
import reflection.JavaAnnotation
import reflection.ReflectClassIds
import refinement.TypeRefiner
import runtime.ReflectAnnotationSource
import runtime.ReflectKotlinClass
import signatures.constructorDescriptor
import signatures.fieldDescriptor
import signatures.methodDescriptor
import support.ListMemberDeprecations
import support.PackageProvider
import support.collectReachableTypes
import tasks.CancellableTask
import types.ErasureKey
import types.LazyTypeConstructor
import types.Projections
import types.SubstitutionMap
import types.SupertypeSet
import types.TypeRef
import types.TypeSubstitutor
import java.util.HashMap

/**
 * Function object whose behaviour is selected by [kind]; [captured] holds the object the selected branch works on.
 */
class DispatchLambda(@JvmField var captured: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * With captured null and kind 0, invoke only checks that the argument is a Boolean and then
     * does nothing, because the safe call skips the assignment.
     */
    constructor() : this(null, 0)

    /**
     * Any kind outside 0 to 13 falls to the final branch, which expects a RuntimeModule as the
     * captured object.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws if the argument is not a Boolean, even when the captured state
                // is null.
                val value = p1 as Boolean
                (captured as PointerInputState?)?.enabled = value
                return Unit
            }
            1 -> {
                val type = p1 as FqName
                // The map comes from the second slot of the holder and is keyed by FqName.
                val inner = (captured as ObjectHolder).second as Map<*, *>
                // Entries registered for the name itself or for its direct parent
                val matches = inner.filter { entry ->
                    val k = entry.key as FqName
                    // For a root name the parent is treated as null, so only an exact key can
                    // match. For a.b.c, keys a.b.c and a.b pass but a does not.
                    type == k || (if (type.path.isRoot()) null else type.parent()) == k
                }
                // Among the matches, the one whose JsonParser.tail path text is shortest wins.
                // minByOrNull keeps the first of equal entries in map iteration order, and an
                // empty match set gives null.
                val best = if (matches.isEmpty()) null else matches.minByOrNull { entry ->
                    JsonParser.tail(entry.key as FqName, type).path.text.length
                }
                return best?.value
            }
            2 -> {
                // The throwable is only type-checked. The continuation is resumed with success
                // whatever the cause was.
                p1 as Throwable
                (captured as PendingContinuation).resumeWith(Result.success(Unit))
                return Unit
            }
            3 -> {
                val annotations = captured as LazyAnnotations
                val param = p1 as JavaAnnotation
                // Maps one Java annotation using the context and target held by the captured lazy
                // annotations.
                return AnnotationMapper.mapAnnotation(annotations.context, param, annotations.target)
            }
            4 -> {
                val name = p1 as FqName
                val provider = captured as PackageProvider
                val fragment = provider.findPackage(name)
                if (fragment != null) {
                    // A found fragment is initialized with the provider's components before it is
                    // returned. A missing one returns null without initialization.
                    fragment.initialize(provider.components)
                }
                return fragment
            }
            5 -> {
                val request = p1 as ClassKey
                val key = request.classId
                val state = captured as ClassDeserializer
                val components = state.components
                // Registered class factories get the first chance, and the first non-null result
                // is returned before any metadata lookup.
                for (hook in components.classFactories) {
                    val result = hook.createClass(key)
                    if (result != null) return result
                }
                // Ids in the skipped set yield null, but only after the factories above have had
                // their turn.
                if (key in ClassDeserializer.skippedClassIds) return null
                // Class data carried by the request is preferred over a lookup, and a failed
                // lookup returns null.
                val holder = request.classData ?: components.classDataFinder.findClassData(key) ?: return null
                val nameResolver = holder.nameResolver
                val classProto = holder.classProto
                val metadataVersion = holder.metadataVersion
                val sourceElement = holder.sourceElement
                val parent = key.outerClassId()
                // A top-level class gets a fresh context from a package fragment. A nested class
                // reuses the context of its deserialized outer class.
                val descriptor = if (parent == null) {
                    val usedTypes = PackageFragments.fragmentsOf(components.packageFragmentProvider, key.packageFqName)
                    var found: PackageFragment? = null
                    // Fragments that are not deserialized are taken as they are; deserialized ones must declare the class
                    for (t in usedTypes) {
                        if (t !is DeserializedPackageFragment ||
                            key.shortClassName() in (t.memberScope() as DeserializedMemberScope).classNames()
                        ) {
                            found = t
                            break
                        }
                    }
                    // When no fragment for the package qualifies, the class is not created.
                    val fragment = found ?: return null
                    components.createContext(
                        fragment,
                        nameResolver,
                        TypeTable(classProto.typeTable),
                        JsonParser.createVersionTable(classProto.versionRequirementTable),
                        metadataVersion,
                        null,
                    )
                } else {
                    // Deserializing the outer class first recurses through the same deserializer,
                    // so a chain like A.B.C resolves A, then B, then C.
                    val outer = state.deserializeClass(parent, null)
                    val outerClass = outer as? DeserializedClass ?: return null
                    // The outer class must list the short name in its class scope, otherwise null
                    // is returned rather than creating an undeclared nested class.
                    if (key.shortClassName() !in outerClass.classScope().classNames()) return null
                    outerClass.context
                }
                return DeserializedClass(descriptor, classProto, nameResolver, metadataVersion, sourceElement)
            }
            6 -> {
                val s = captured as LazyTypeConstructor
                val request = p1 as SupertypeSet
                // The loop check runs before the supertypes are read or replaced.
                s.loopChecker()
                var elements = request.allSupertypes
                if (elements.isEmpty()) {
                    // An empty supertype set is replaced by the single default supertype if there
                    // is one, or stays an empty list.
                    elements = s.defaultSupertypeIfEmpty()?.let { listOf(it) } ?: emptyList()
                }
                // A list is used as it is, and any other collection is copied into a list.
                val sourceCollection = elements as? List<TypeRef> ?: elements.toList()
                request.processedSupertypes = s.processSupertypes(sourceCollection)
                return Unit
            }
            7 -> {
                val eraser = captured as UpperBoundEraser
                val param = p1 as ErasureKey
                val typeParam = param.typeParameter()
                val state = param.attributes()
                val selfParams = state.visitedTypeParameters()
                // A type parameter that is already being visited gets the default erasure. This
                // ends recursion for bounds that refer back to the parameter, since the recursive
                // erasure below marks typeParam as visited.
                if (selfParams?.contains(typeParam.original) == true) {
                    return eraser.defaultErasure(state)
                }
                val defaultType = typeParam.defaultType
                val reached = collectReachableTypes(defaultType, selfParams)
                // Every reachable parameter is keyed by its type constructor. Ones on the visited
                // path become star projections, and the others get a projection built from their
                // own recursive erasure.
                val mapped = reached.associateBy({ p -> p.typeConstructor }, { p ->
                    if (selfParams?.contains(p) == true) Projections.starProjection(p, state)
                    else ProjectionFactory.computeProjection(p, state, eraser, eraser.eraseParameter(p, state.withVisited(typeParam)))
                })
                // The substitutor replaces the reachable parameters inside the upper bounds with
                // these projections.
                val substitutor = TypeSubstitutor(SubstitutionMap(mapped))
                val upperBounds = typeParam.upperBounds
                val bounds = eraser.computeUpperBounds(substitutor, upperBounds, state)
                // No computed bound falls back to the default erasure, exactly one is returned,
                // and more than one throws.
                if (bounds.isEmpty()) return eraser.defaultErasure(state)
                if (bounds.size != 1) {
                    throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                }
                return bounds.first()
            }
            8 -> {
                val className = p1 as Name
                val module = (captured as BuiltIns).builtInsModule()
                val packageName = BuiltinNames.BUILT_INS_PACKAGE
                // The class is looked up only in the built-ins package of the built-ins module.
                val container = module.getPackage(packageName)
                val scope = (container as PackageView).memberScope
                val hit = scope.getContributedClassifier(className, LookupSource.FROM_BUILTINS)
                // A missing classifier, or one that is not a class descriptor, is an
                // AssertionError rather than a null result.
                if (hit == null) throw AssertionError("Built-in class ${packageName.child(className)} is not found")
                if (hit is ClassDescriptor) return hit
                throw AssertionError("Must be a class descriptor $className, but was $hit")
            }
            9 -> {
                val loader = captured as ReflectAnnotationLoader
                val type = p1 as ReflectKotlinClass
                // The factories and method-defaults maps are filled through the TaskDispatcher
                // visitor. All three maps end up in the returned MemberAnnotations.
                val factories = HashMap<Any?, Any?>()
                val methodDefaults = HashMap<Any?, Any?>()
                val propertyDefaults = HashMap<Any?, Any?>()
                val anno = TaskDispatcher(loader, factories, methodDefaults, 15)
                val clazz = type.klass
                for (method in clazz.declaredMethods) {
                    // Each declared method is visited under its name and reflected descriptor, and
                    // its own annotations are recorded before its parameter annotations.
                    val sig = anno.visitMethod(Name.identifier(method.name), methodDescriptor(method))
                    for (annotation in method.declaredAnnotations) JsonParser.processAnnotation(sig, annotation)
                    for ((idx, paramAnnotations) in method.parameterAnnotations.withIndex()) {
                        for (paramAnnotation in paramAnnotations) {
                            val target = paramAnnotation.annotationClass.java
                            val visitor = sig.visitParameterAnnotation(
                                idx,
                                ReflectClassIds.classIdOf(target),
                                ReflectAnnotationSource(paramAnnotation),
                            )
                            // A null visitor means this parameter annotation is not recorded, so
                            // its arguments are skipped.
                            if (visitor == null) continue
                            JsonParser.processAnnotationArguments(visitor, paramAnnotation, target)
                        }
                    }
                    // visitEnd closes the method visitor after all its annotations have been
                    // handled.
                    sig.visitEnd()
                }
                for (constructor in clazz.declaredConstructors) {
                    // Constructors are visited under the reserved constructor name.
                    val sig = anno.visitMethod(ReservedNames.CONSTRUCTOR, constructorDescriptor(constructor))
                    for (annotation in constructor.declaredAnnotations) JsonParser.processAnnotation(sig, annotation)
                    val paramAnnotations = constructor.parameterAnnotations
                    if (paramAnnotations.isNotEmpty()) {
                        // Synthetic leading parameters carry no annotations
                        val offset = constructor.parameterTypes.size - paramAnnotations.size
                        for (idx in paramAnnotations.indices) {
                            for (paramAnnotation in paramAnnotations[idx]) {
                                val target = paramAnnotation.annotationClass.java
                                val visitor = sig.visitParameterAnnotation(
                                    idx + offset,
                                    ReflectClassIds.classIdOf(target),
                                    ReflectAnnotationSource(paramAnnotation),
                                )
                                if (visitor == null) continue
                                JsonParser.processAnnotationArguments(visitor, paramAnnotation, target)
                            }
                        }
                    }
                    sig.visitEnd()
                }
                for (field in clazz.declaredFields) {
                    val sig = anno.visitField(Name.identifier(field.name), fieldDescriptor(field))
                    for (annotation in field.declaredAnnotations) JsonParser.processAnnotation(sig, annotation)
                    // Fields have no parameters, so each field visitor is flushed right after its
                    // own annotations.
                    sig.flushResults()
                }
                return MemberAnnotations(factories, methodDefaults, propertyDefaults)
            }
            10 -> {
                // The throwable is only type-checked, and the captured task is cancelled for any
                // cause.
                p1 as Throwable
                (captured as CancellableTask).cancel()
                return Unit
            }
            11 -> {
                val pair = p1 as Pair<*, *>
                val oldName = pair.first as String
                val newName = pair.second as String
                // The message and replacement name the old and new member names taken from the
                // pair, with the version from the captured config.
                val fix = DeprecationFactory.create(
                    (captured as ListMemberDeprecations).config.version,
                    "'$oldName()' member of List is redundant in Kotlin and might be removed soon. Please use " +
                        "'$newName()' stdlib extension instead",
                    "$newName()",
                    "HIDDEN",
                )
                val fixes = listOf(fix)
                return if (fixes.isEmpty()) EmptyDeprecationInfo.INSTANCE else DeprecationInfoList(fixes, 0)
            }
            12 -> {
                val matrixValues = (p1 as TransformMatrix).values
                val modelValue = captured as ModelValue
                // The transform is forwarded to the owner only while the model value is attached.
                // Otherwise the matrix is ignored.
                if (modelValue.isAttached) {
                    val observer = Owners.ownerOf(modelValue)
                    observer.applyTransform(modelValue, matrixValues)
                }
                return Unit
            }
            13 -> {
                // The refiner is only type-checked, and the held lazy value's initializer is
                // invoked directly.
                p1 as TypeRefiner
                val holder = captured as LazyTypeHolder
                return holder.lazyValue.initializer.invoke()
            }
            else -> {
                val module = captured as RuntimeModule
                val fqName = p1 as FqName
                // Each call builds a new PackageView for the name in the captured module, using
                // the module's storage manager.
                return PackageView(module, fqName, module.storageManager)
            }
        }
    }
}
