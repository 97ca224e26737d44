package com.zalnerex.shaw.ai;

/**
 * The sender or receiver of a Telegram.
 */
public interface Telegraph {
}
