package com.solarmetric.ide.util.syntax.java;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the tokens of java source that are coloured: keywords, string and character literals,
 * and comments.
 */
public class JavaLexer
{
    public static final int KEYWORD = 0;
    public static final int LITERAL = 1;
    public static final int COMMENT = 2;

    /**
     * Groups 1 to 3 match a keyword, a literal and a comment. The leftmost match wins, so a
     * keyword inside a literal or a comment is not one.
     */
    private static final Pattern TOKENS = Pattern.compile
        ("\\b(abstract|assert|boolean|break|byte|case|catch|char|class|const|continue|default"
        + "|do|double|else|enum|extends|final|finally|float|for|goto|if|implements|import"
        + "|instanceof|int|interface|long|native|new|package|private|protected|public|return"
        + "|short|static|strictfp|super|switch|synchronized|this|throw|throws|transient|try|void"
        + "|volatile|while|true|false|null)\\b"
        + "|(\"(?:\\\\.|[^\"\\\\\\n])*\"|'(?:\\\\.|[^'\\\\\\n])*')"
        + "|(//[^\\n]*|/\\*(?s:.*?)\\*/)");

    /**
     * The tokens of the text in order, each as its start, its end and its kind.
     */
    public List getTokens(String text)
    {
        List tokens = new ArrayList();
        Matcher m = TOKENS.matcher(text);
        while (m.find())
        {
            int kind = (m.group(1) != null) ? KEYWORD : (m.group(2) != null) ? LITERAL : COMMENT;
            tokens.add(new int[] { m.start(), m.end(), kind });
        }
        return tokens;
    }
}
