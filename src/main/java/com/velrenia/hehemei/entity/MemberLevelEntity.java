package com.velrenia.hehemei.entity;

/**
 * A filter choice: a member level (user.member_level, user.team_type) or a status built on the
 * client; id is sent back to the server, name is shown.
 */
public class MemberLevelEntity {
    /**
     * A string even for numeric levels, so compare ids with equals and not ==.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
