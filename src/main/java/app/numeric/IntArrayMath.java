/*
 * Performs unsigned multiple-word arithmetic on int arrays, treating every word as unsigned by
 * masking with 0xFFFFFFFFL before widening to long or by using Integer.compareUnsigned. Zero words
 * at the high end carry no value: the trimming and counting helpers scan from the last index down,
 * and comparison, subtraction and multiplication rely on them to ignore such words.
 * subtractMagnitudes asks compareMagnitudes which operand is larger and subtracts the other from
 * it, so it yields the absolute difference. numberOfLeadingZeros underpins both bitLength and the
 * spill check in shiftLeftBits.
 */
package app.numeric;

import java.util.ArrayList;

import base.IntValue;
import base.IntArrayWrapper;

import helpers.ObjectHashHelper;

import arrays.ArrayRanges;

import tuples.ArrayPairTuple;

/**
 * Arithmetic on magnitudes stored as arrays of 32-bit words, least significant word first.
 */
public abstract class IntArrayMath {
    /**
     * Shared zero-length array standing for zero; trimLeadingZeros, and through it multiplyByWord,
     * return it for all-zero input.
     */
    public static final int[] EMPTY = new int[0];
    public static int bitLength(int[] a) {
        if (a.length == 0) {
            return 0;
        }
        // Only the top word's leading zeros are subtracted, so a nonzero top word is expected,
        // e.g. {5, 1} gives 32 - 31 + 32 = 33.
        return 32 - IntArrayMath.numberOfLeadingZeros(a[a.length - 1]) + 32 * (a.length - 1);
    }
    public static int compareMagnitudes(int[] first, int[] second) {
        // Each effective length is the array length minus its high zero words, so zero padding
        // does not affect the result, e.g. {7, 0, 0} and {7} both have effective length 1.
        int leastSignificantZeroFirstIndex = first.length - IntArrayMath.trailingZeroWords(first);
        int leastSignificantZeroSecondIndex = second.length - IntArrayMath.trailingZeroWords(second);
        // A shorter effective length means a smaller magnitude and a longer one (the final return
        // 1) a larger one; words are compared only when the lengths match.
        if (leastSignificantZeroFirstIndex <= leastSignificantZeroSecondIndex) {
            if (leastSignificantZeroFirstIndex < leastSignificantZeroSecondIndex) {
                return -1;
            }
            boolean size = true;
            boolean sign = false;
            // Scans from the most significant word down and the first unequal word decides,
            // compared unsigned so 0x80000000 counts as larger than 1; if no word differs, size
            // stays true.
            for (int i = leastSignificantZeroFirstIndex - 1; i >= 0; --i) {
                if (Integer.compareUnsigned(first[i], second[i]) > 0) {
                    size = false;
                    sign = true;
                    break;
                }
                if (Integer.compareUnsigned(first[i], second[i]) >= 0) continue;
                size = false;
                sign = false;
                break;
            }
            // size true means all words were equal, giving 0; otherwise sign picks 1 or -1. E.g.
            // {1, 2} vs {3, 1}: word 1 has 2 > 1, so 1.
            return (size ? 1 : 0) != 0 ? 0 : (sign ? 1 : 0) != 0 ? 1 : -1;
        }
        return 1;
    }
    /**
     * Counts zero words at the high end. Arrays of length 0 or 1 return 0 without looking, so {0}
     * keeps effective length 1; {5, 0, 0} returns 2 and {0, 0, 0} returns 3.
     */
    public static int trailingZeroWords(int[] arr) {
        int leastSignificantIndex = arr.length - 1;
        if (leastSignificantIndex <= 0) {
            return 0;
        }
        for (; leastSignificantIndex > 0 && arr[leastSignificantIndex] == 0; --leastSignificantIndex) {
        }
        // The loop stops at index 0 without testing it, so this step also counts word 0 when the
        // whole array is zero, leaving the index at -1.
        if (arr[leastSignificantIndex] == 0) {
            --leastSignificantIndex;
        }
        return arr.length - leastSignificantIndex - 1;
    }
    /**
     * Returns |a - b| in either argument order, trimmed of high zero words; both inputs are
     * trimmed first so the comparison and lengths below see only significant words.
     */
    public static int[] subtractMagnitudes(int[] biggerInputValue, int[] smallerInputValue) {
        int[] bigger = IntArrayMath.trimLeadingZeros(biggerInputValue);
        int[] smaller = IntArrayMath.trimLeadingZeros(smallerInputValue);
        // Lengths and words of the larger operand first, then of the smaller one.
        ArrayPairTuple ordered;
        // A result of 0 also takes the swapped branch; with equal values the order does not matter
        // and the difference is zero.
        if (IntArrayMath.compareMagnitudes(bigger, smaller) == 1) {
            ordered = new ArrayPairTuple(bigger.length, smaller.length, new IntArrayWrapper(bigger), new IntArrayWrapper(smaller));
        } else {
            ordered = new ArrayPairTuple(smaller.length, bigger.length, new IntArrayWrapper(smaller), new IntArrayWrapper(bigger));
        }
        int maxLength = ((Number) ordered.first).intValue();
        int minLength = ((Number) ordered.second).intValue();
        int[] largerArray = ((IntArrayWrapper) ordered.third).values;
        int[] smallerArray = ((IntArrayWrapper) ordered.fourth).values;
        // One word longer than the larger operand; the extra top word is never written and stays
        // zero, which is where the final trim starts.
        int[] output = new int[maxLength + 1];
        for (int i = 0; i < output.length; ++i) {
            output[i] = 0;
        }
        int borrow = 0;
        int index = 0;
        while (index < minLength) {
            if (index >= largerArray.length) {
                System.out.println("Breakpoint");
            }
            if (index >= smallerArray.length) {
                System.out.println("Breakpoint");
            }
            // Both words are widened unsigned; a negative long means a borrow, and bit 32 of its
            // two's-complement form is then 1, e.g. 0 - 1 stores 0xFFFFFFFF with borrow 1.
            long result = ((long)largerArray[index] & 0xFFFFFFFFL) - ((long)smallerArray[index] & 0xFFFFFFFFL) - (long)borrow;
            output[index] = (int)result;
            borrow = (int)(result >>> 32 & 1L);
            ++index;
        }
        // Carries a pending borrow into higher words of the larger operand, which absorbs it
        // because it is the larger magnitude, e.g. {0, 1} minus {1} writes 0xFFFFFFFF, then 1 - 1
        // = 0 clears the borrow.
        while (borrow != 0) {
            long result = ((long)largerArray[index] & 0xFFFFFFFFL) - (long)borrow;
            output[index] = (int)result;
            borrow = (int)(result >>> 32 & 1L);
            ++index;
        }
        // Words above any borrow are copied unchanged from the larger operand.
        while (index < maxLength) {
            output[index] = largerArray[index];
            ++index;
        }
        // Zero words of the result; when there are none the empty array is returned.
        ArrayList<IntValue> ret = new ArrayList<IntValue>();
        for (int i = 0; i < output.length; ++i) {
            if (output[i] != 0) continue;
            ret.add(new IntValue(output[i]));
        }
        if (ret.isEmpty()) {
            return EMPTY;
        }
        // Walks down from the top word to drop high zeros: for {0, 1} minus {1} output is
        // {0xFFFFFFFF, 0, 0} and one word is kept. Equal inputs leave i at -1, giving the range 0
        // to 0.
        int i = maxLength;
        while (i >= 0 && output[i] == 0) {
            --i;
        }
        return ArrayRanges.copyRange(0, i + 1, output);
    }
    // Binary search for the highest set bit; returns 32 for zero.
    public static int numberOfLeadingZeros(int val) {
        int n;
        // Each step checks the upper half of the remaining window; if it is nonzero those bits are
        // kept and the zero count drops by the half's width.
        int shifted = val >>> 16;
        if (shifted != 0) {
            n = 16;
            val = shifted;
        } else {
            n = 32;
        }
        shifted = val >>> 8;
        if (shifted != 0) {
            n -= 8;
            val = shifted;
        }
        shifted = val >>> 4;
        if (shifted != 0) {
            n -= 4;
            val = shifted;
        }
        shifted = val >>> 2;
        if (shifted != 0) {
            n -= 2;
            val = shifted;
        }
        // val is now 0 to 3; a set bit 1 means two bits are occupied.
        if (val >>> 1 != 0) {
            return n - 2;
        }
        // Remaining val is 0 or 1, so subtracting it counts the last bit: 1 gives 32 - 1 = 31, 0
        // gives 32.
        return n - val;
    }
    public static int[] trimLeadingZeros(int[] arr) {
        int i;
        for (i = arr.length - 1; i >= 0 && arr[i] == 0; --i) {
        }
        // After the increment i is the count of significant words, e.g. {7, 0, 0} gives 1; a count
        // of 0 means empty or all-zero input.
        if (++i == -1 || i == 0) {
            return EMPTY;
        }
        return ArrayRanges.copyRange(0, i, arr);
    }
    public static int[] shiftLeftBits(int[] arr, int shiftBits) {
        int highestNonZeroWordIndex;
        // Returns the argument itself, not a new array, when nothing shifts, so a caller changing
        // the result also changes the input.
        if (arr.length == 0 || shiftBits == 0) {
            return arr;
        }
        int length = arr.length;
        int highestZeroCount = IntArrayMath.numberOfLeadingZeros(arr[arr.length - 1]);
        int shiftWords = shiftBits / 32;
        int shiftBits2 = shiftBits % 32;
        // An extra word is needed only when the bit shift exceeds the top word's leading zeros,
        // e.g. top word 0x80000000 shifted by 1 spills into a new word.
        int resultLength = shiftBits2 > highestZeroCount ? shiftWords + 1 : shiftWords;
        // Handled separately because Java masks int shift counts to five bits, so the >>> 32 -
        // shiftBits2 below would be a shift by 0 rather than clearing the word.
        if (shiftBits2 == 0) {
            int[] ret = new int[arr.length + resultLength];
            for (int i = 0; i < ret.length; ++i) {
                ret[i] = i < 0 || i >= shiftWords ? arr[i - shiftWords] : 0;
            }
            return ret;
        }
        int[] ret = new int[arr.length + resultLength];
        for (int i = 0; i < ret.length; ++i) {
            if (i < 0 || i >= shiftWords) {
                if (i == shiftWords) {
                    highestNonZeroWordIndex = arr[i - shiftWords] << shiftBits2;
                } else if (i < length + shiftWords && i >= shiftWords + 1) {
                    // Middle words combine this word shifted up with the high bits carried out of
                    // the word below.
                    highestNonZeroWordIndex = (arr[i - shiftWords] << shiftBits2) | (arr[i - shiftWords - 1] >>> 32 - shiftBits2);
                } else {
                    if (i != length + resultLength - 1) {
                        throw new RuntimeException(ObjectHashHelper.concat(i, "Invalid case "));
                    }
                    // The spill word holds only the top input word's shifted-out bits, e.g.
                    // {0x80000000} shifted by 1 gives {0, 1}.
                    highestNonZeroWordIndex = arr[i - resultLength] >>> 32 - shiftBits2;
                }
            } else {
                int n = 0;
                highestNonZeroWordIndex = n;
            }
            ret[i] = highestNonZeroWordIndex;
        }
        return ret;
    }
    public static int[] multiplyByWord(int[] op1, int op2) {
        long temp;
        // One word longer than op1 to hold the final carry.
        int[] sums = new int[op1.length + 1];
        for (int i = 0; i < op1.length; ++i) {
            // The unsigned 64-bit product can exceed Long.MAX_VALUE, but its bits are exact modulo
            // 2^64 and >>> 32 reads the high word unsigned.
            temp = ((long)op1[i] & 0xFFFFFFFFL) * ((long)op2 & 0xFFFFFFFFL);
            // Adds the carry left in sums[i] by the previous step to the product's low word.
            long shortSum = ((long)sums[i] & 0xFFFFFFFFL) + ((long)temp & 0xFFFFFFFFL);
            sums[i] = (int)(shortSum & 0xFFFFFFFFL);
            // High word plus carry fits in 32 bits because the product's high word is at most
            // 0xFFFFFFFE; the next step reads it back as its carry. E.g. {0xFFFFFFFF} times 2
            // gives {0xFFFFFFFE, 1}.
            sums[i + 1] = (int)(temp >>> 32) + (int)(shortSum >>> 32);
        }
        // Trimming removes a zero carry word; a zero multiplier or empty op1 yields EMPTY.
        return IntArrayMath.trimLeadingZeros(sums);
    }
}
