/*
 * Holds the member places of one group-buying order as read from the server; people_number,
 * team_nums and the teams rows together tell how full the group is.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * The group of a group-buying order (pintuan.pintuanteam): people_number places, team_nums of
 * them still open.
 */
public class OrderTeamEntity {
    private int people_number;
    /**
     * Filled places are people_number minus team_nums, so 5 places with 2 open means 3 members
     * have joined.
     */
    private int team_nums;
    /**
     * Rows with id 0 are open places rather than members, so the row count is not the member
     * count; null until set.
     */
    private List<TeamsBean> teams;

    public int getPeople_number() {
        return people_number;
    }

    public void setPeople_number(int people_number) {
        this.people_number = people_number;
    }

    public int getTeam_nums() {
        return team_nums;
    }

    public void setTeam_nums(int team_nums) {
        this.team_nums = team_nums;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsBean> teams) {
        this.teams = teams;
    }

    /**
     * A member; id 0 stands for an open place.
     */
    public static class TeamsBean {
        private int id;
        private String user_avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }
    }
}
