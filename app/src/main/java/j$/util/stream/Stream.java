package j$.util.stream;

import j$.util.Optional;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.BinaryOperator;
import j$.util.function.Consumer;
import j$.util.function.Function;
import j$.util.function.IntFunction;
import j$.util.function.Supplier$VivifiedWrapper;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Element operations of a stream over T. Stream$Wrapper forwards java.util.stream.Stream calls to
 * an instance of this type.
 */
public interface Stream<T> extends BaseStream {

    /**
     * The predicate forms carry a $3 suffix and take a Supplier$VivifiedWrapper, so callers must
     * convert a java.util.function.Predicate before calling.
     */
    boolean allMatch$3(Supplier$VivifiedWrapper predicate);

    boolean anyMatch$3(Supplier$VivifiedWrapper predicate);

    @Override
    Iterator<T> iterator();

    <R, A> R collect(Collector<? super T, A, R> collector);

    /**
     * Three-argument collect takes the supplier, accumulator and combiner in that order.
     */
    Object collect(Supplier$VivifiedWrapper supplier, BiConsumer biConsumer, BiConsumer biConsumer2);

    long count();

    Stream distinct();

    void forEach(Consumer consumer);

    Stream limit(long maxSize);

    Stream skip(long n);

    boolean noneMatch$3(Supplier$VivifiedWrapper predicate);

    Stream peek(Consumer consumer);

    Optional findAny();

    Optional findFirst();

    Stream filter(Supplier$VivifiedWrapper predicate);

    Stream map(Function function);

    IntStream mapToInt(ToIntFunction toIntFunction);

    LongStream mapToLong(ToLongFunction toLongFunction);

    DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction);

    Stream flatMap(Function function);

    IntStream flatMapToInt(Function function);

    LongStream flatMapToLong(Function function);

    DoubleStream flatMapToDouble(Function function);

    Object[] toArray();

    Object[] toArray(IntFunction intFunction);

    Stream sorted();

    void forEachOrdered(Consumer consumer);

    Optional max(Comparator comparator);

    Optional min(Comparator comparator);

    Optional reduce(BinaryOperator binaryOperator);

    Stream sorted(Comparator comparator);

    /**
     * The identity comes first. The accumulator is wrapped the same way as the predicates.
     */
    Object reduce(Object identity, Supplier$VivifiedWrapper accumulator);

    Object reduce(Object identity, BiFunction biFunction, Supplier$VivifiedWrapper combiner);
}
