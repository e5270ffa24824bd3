/*
 * Holds one exam timetable entry as seven strings, all set by the constructor and read by
 * TimeTableAdapter. It has no setters.
 */
package com.example.lmsmobileapp.offlinestudentportal;

public class TimeTableModel {
    /**
     * Every value is kept as text, including the maximum marks, and is displayed without parsing.
     */
    String paper_code,subject,the_max,pra_max,exam_date,start_time,end_time;

    public TimeTableModel(String paper_code,String subject,String the_max,String pra_max,String exam_date,
                          String start_time,String end_time){
        this.paper_code=paper_code;
        this.subject=subject;
        this.the_max=the_max;
        this.pra_max=pra_max;
        this.exam_date=exam_date;
        this.start_time=start_time;
        this.end_time=end_time;
    }

    public String getPaper_code(){
        return paper_code;
    }
    public String getSubject(){
        return subject;
    }
    public String getThe_max(){
        return the_max;
    }
    public String getPra_max(){
        return pra_max;
    }
    public String getExam_date(){
        return exam_date;
    }
    public String getStart_time(){
        return start_time;
    }
    public String getEnd_time(){
        return end_time;
    }
}
